/*
 * Views a catalog info parameter block through the inherited struct accessors, and setPB repoints
 * it at any block address supplied by native code.
 */
package com.apple.mrj.macos.toolbox;

import com.apple.mrj.macos.generated.CInfoPBRecStruct;

class StdFileToIOFilterAdapter$CInfoPBRec extends CInfoPBRecStruct {

    private final StdFileToIOFilterAdapter adapter;


    public StdFileToIOFilterAdapter$CInfoPBRec(StdFileToIOFilterAdapter adapter,int i)
	{
      super(i);
      this.adapter = adapter;
	}


	public void setPB(int raw)
	{
        pointer = raw;
	}
}
