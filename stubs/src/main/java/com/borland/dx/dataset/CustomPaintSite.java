// Stand-in for DataExpress's CustomPaintSite: a site whose look a column may customise.
package com.borland.dx.dataset;

public interface CustomPaintSite {
}
