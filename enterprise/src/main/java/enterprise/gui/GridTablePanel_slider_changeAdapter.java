/*
 * On each slider change, resizes the slider to the panel's current width by 3 pixels. It then
 * passes the slider's value to reshapeGrid, so the grid is rebuilt to match the slider.
 */
package enterprise.gui;

import java.awt.Dimension;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class GridTablePanel_slider_changeAdapter implements ChangeListener
{
  private final GridTablePanel outer;

  GridTablePanel_slider_changeAdapter(GridTablePanel owner)
  {
    outer = owner;
  }

  public void stateChanged(ChangeEvent changeEvent)
  {
    GridTablePanel.getSlider(outer).setPreferredSize(new Dimension(outer.getWidth(), 3));
    outer.reshapeGrid(GridTablePanel.getSlider(outer).getValue());
  }
}
