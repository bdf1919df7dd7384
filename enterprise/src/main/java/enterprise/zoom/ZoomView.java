package enterprise.zoom;

import enterprise.MainController;
import enterprise.gui.MessageDialog;
import enterprise.handlers.MediaTagRegistry;
import enterprise.images.PixelImage;
import enterprise.log.LogManager;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Vector;

public class ZoomView{
    int count=0;
    public boolean hidden=false;
    public boolean dirty=true;
    public HashMap valueMap;
    public HashMap extraValues;
    public ZoomView parent=null;
    public ZoomSettings template=null;
    public LinkedList path; 
    public ZoomNode document=null;
    public String name="";
    public String label="";
    public String hint="";
    public String errorText="";
    public String notes="";
    public String caption="";
    public int fillColor=Color.lightGray.getRGB();
    public int lineColor=Color.gray.getRGB();
    public int enabled=1;
    public int editable=1;
    public String header="";
    public String subtitle="";
    public String title =decryptString("");
    public int order=0;
    
    private static BufferedImage bImg;
    private static int[] pixels;
    private static int[] sourcePixels;
    private static int[] random;
    
    public boolean selected = false;
    public LinkedList children;
    public int childCount;
    private int viewNum=-1;
    public float originX;
    public float originY;
    public float width;
    public float height;
    public double angle;
    public int pivotX;     // upper left corner 
    public int c1x;     // upper right corner
    public int c2x;     // bottom right corner
    public int c3x;     // bottom left corner
    public int pivotY;
    public int c1y;
    public int c2y;
    public int c3y;
    public int centerX;
    public int centerY;
    public int minX;
    public int minY;
    public int boundsWidth;
    public int boundsHeight;
    public boolean savedToTmp = false;
    public PixelImage image;
    public float scale;
    
    public ZoomView(float originX, float originY, float width, float height, double angle){
    	if(MainController.currentImage!=null){}
        valueMap=new HashMap();
        extraValues=new HashMap();
        children=new LinkedList();
        if(originX<0) originX=0;  // negative values not permitted
        if(originY<0) originY=0;
        if(width<1) width=1;
        if(height<1) height=1;
        this.originX=originX;
        this.originY=originY;
        this.width=width;
        this.height=height;
        this.angle=angle;
        recalc();
    }
    
    public ZoomView(){
    	valueMap=new HashMap();
    	extraValues=new HashMap();
    	children=new LinkedList();
    	childCount=0;
        originX=1;
        originY=1;
        width=10;
        height=10;
        angle=0;
    }

    public void setNewSize(Dimension d){
        if(d.width<1)
        	d.width=1;
        if(d.height<1)
        	d.height=1;
        width=d.width;
        height=d.height;
        recalc();
    }
    
    public void moveDown(){
    }

    public void recalc(){
        double angle=this.angle*Math.PI/(double)180;
        double c = Math.cos(angle);
        double s = Math.sin(angle);
        centerX=(int)(originX+width*c/2+height*s/2 +0.5);
        centerY=(int)(originY-width*s/2+height*c/2 +0.5);
        pivotX=(int)(originX+0.5);
        pivotY=(int)(originY+0.5);
        c1x=(int)(pivotX+width*c +0.5);
        c1y=(int)(pivotY-width*s +0.5);
        c2x=(int)(pivotX+width*c+height*s +0.5);
        c2y=(int)(pivotY-width*s+height*c +0.5);
        c3x=(int)(pivotX+height*s +0.5);
        c3y=(int)(pivotY+height*c +0.5);
        int maxX=pivotX;
        int maxY=pivotY;
        int minX=pivotX;
        int minY=pivotY;
        if(c1x>maxX) maxX=c1x;
        if(c2x>maxX) maxX=c2x;
        if(c3x>maxX) maxX=c3x;
        if(c1y>maxY) maxY=c1y;
        if(c2y>maxY) maxY=c2y;
        if(c3y>maxY) maxY=c3y;
        if(c1x<minX) minX=c1x;
        if(c2x<minX) minX=c2x;
        if(c3x<minX) minX=c3x;
        if(c1y<minY) minY=c1y;
        if(c2y<minY) minY=c2y;
        if(c3y<minY) minY=c3y;
        this.minX=minX;
        this.minY=minY;
        boundsWidth=maxX-minX;
        boundsHeight=maxY-minY;
    }

    public ZoomView checkCorner(Point p){
    	ZoomView v;
        for(int i=0;i<children.size();i++){
        	v=(ZoomView)children.get(i);
            if(v.onCorner(p.x, p.y, 3)){
                return v;
            }
        }
        return null;
    }

    public ZoomView checkUpperCorner(Point p){
        ZoomView v;
        for(int i=0;i<children.size();i++){
        	v=(ZoomView)children.get(i);
            if(v.onUpperCorner(p.x, p.y, 6)){
                return v;
            }
        }
        return null;
    }

    public ZoomView checkBorder(Point p){
        ZoomView v;
        for(int i=0;i<children.size();i++){
        	v=(ZoomView)children.get(i);
        	if(v.onBorder(p.x, p.y, 2)){
                return v;
            }
        }
        return null;
    }

    public ZoomView checkInside(Point p){
        ZoomView v;
        for(int i=0;i<children.size();i++){
        	v=(ZoomView)children.get(i);
            if(v.inside(p.x, p.y) && (!v.hidden)){
                return v;
            }
        }
        return null;
    }

    public boolean inside(int x, int y){
        double angle=(-this.angle/(double)180)*3.14159;
        double c = Math.cos(angle);
        double s = Math.sin(angle);
        x = x - pivotX;
        y = pivotY - y;
        int dx =(int)(x*c-y*s);
        int dy =(int)(-x*s-y*c);
        if((dx>0) && (dy>0) && (dx<width) && (dy<height))
            return true;
        else
            return false;
    }

    public boolean onBorder(int x, int y, int r){
        double angle=(-this.angle/((double)180))*3.14159;
        double c = Math.cos(angle);
        double s = Math.sin(angle);
        x = x - pivotX;
        y = pivotY - y;
        int dx = (int)(x*c-y*s);
        int dy = (int)(-x*s-y*c);
        if(dx>=-r && dx<=width+r)
            if(dy>=-r && dy<=r)
                return true;
            else if(dy>=height-r && dy<=height+r)
                return true;
        if(dy>=-r && dy<=height+r)
            if(dx>=-r && dx<=r)
                return true;
            else if(dx>=width-r && dx<=width+r)
                return true;
        return false;
    }

    public boolean onCorner(int x, int y, int r){
        if((c2x-x)*(c2x-x)+(c2y-y)*(c2y-y)<r*r)
            return true;
        else
            return false;
    }

    public boolean onUpperCorner(int x, int y, int r){
        if(((pivotX-x))*(pivotX-x)+(pivotY-y)*(pivotY-y)<r*r)
            return true;
        else
            return false;
    }

    public void draw(Graphics g, Color c, Point start){
        recalc();
        int x = pivotX+start.x;
        int x1 = c1x+start.x;
        int x2 = c2x+start.x;
        int x3 = c3x+start.x;
        int y = pivotY+start.y;
        int y1 = c1y+start.y;
        int y2 = c2y+start.y;
        int y3 = c3y+start.y;
        g.setColor(new Color(lineColor));
        int xa[]={x,x1,x2,x3,x};
        int ya[]={y,y1,y2,y3,y};
        g.drawPolyline(xa,ya,5);
        g.setColor(Color.yellow);
        g.drawOval(x-4,y-4,9,9);
        g.fillRect(x2-4,y2-4,7,7);
    }

    public void drawXOR(Graphics g, Color c, Point start){
        recalc();
        int x = pivotX+start.x;
        int x1 = c1x+start.x;
        int x2 = c2x+start.x;
        int x3 = c3x+start.x;
        int y = pivotY+start.y;
        int y1 = c1y+start.y;
        int y2 = c2y+start.y;
        int y3 = c3y+start.y;
        int xa[]={x,x1,x2,x3,x};
        int ya[]={y,y1,y2,y3,y};
        g.setXORMode(Color.white);
        g.setColor(Color.black);
        g.drawPolyline(xa,ya,5);

        g.setColor(Color.yellow);
        g.drawOval(x-4,y-4,9,9);
        g.fillRect(x2-4,y2-4,7,7);
    }

    public void drawSelection(Graphics g, Color c, Point start){
        Color col = new Color(fillColor);
        int x = pivotX+start.x;
        int x1 = c1x+start.x;
        int x2 = c2x+start.x;
        int x3 = c3x+start.x;
        int y = pivotY+start.y;
        int y1 = c1y+start.y;
        int y2 = c2y+start.y;
        int y3 = c3y+start.y;
        recalc();
        g.setColor(col);
        g.drawLine(x, y, x1, y1);
        g.drawLine(x1, y1, x2, y2);
        g.drawLine(x2, y2, x3, y3);
        g.drawLine(x3, y3, x, y);
        g.drawLine(x+1, y, x1+1, y1);
        g.drawLine(x1+1, y1, x2+1, y2);
        g.drawLine(x2+1, y2, x3+1, y3);
        g.drawLine(x3+1, y3, x+1, y);
        g.drawLine(x, y+1, x1, y1+1);
        g.drawLine(x1, y1+1, x2, y2+1);
        g.drawLine(x2, y2+1, x3, y3+1);
        g.drawLine(x3, y3+1, x, y+1);
        g.drawLine(x-1, y, x1-1, y1);
        g.drawLine(x1-1, y1, x2-1, y2);
        g.drawLine(x2-1, y2, x3-1, y3);
        g.drawLine(x3-1, y3, x-1, y);
        g.drawLine(x, y-1, x1, y1-1);
        g.drawLine(x1, y1-1, x2, y2-1);
        g.drawLine(x2, y2-1, x3, y3-1);
        g.drawLine(x3, y3-1, x, y-1);
        g.setColor(Color.yellow);
        g.drawOval(x-4,y-4,9,9);
        g.fillRect(x2-4,y2-4,7,7);
    }

    public ZoomView getParent(){
        return parent;
    }

    public void setParent(ZoomView p){
        this.parent = p;
    }

    public void addChild(ZoomView v){
        dirty = true;
        v.parent=this;
        children.addFirst(v);
        childCount++;
    }

    public boolean removeChild(ZoomView v){
        dirty = true;
        boolean ok = children.remove(v);
        if(ok)
            childCount--;
        return ok;
    }

    public void resizeAllChildren(float f){
        Object imgarr[];
        imgarr=MainController.getImageArray();
        if(imgarr!=null){
            for(int i=0;i<imgarr.length;i++)
                resizeChildren(((ZoomNode)imgarr[i]).overlayLink,f);
        }else{
            resizeChildren(f);
        }
    }

    public void resizeChildren(float f){
        resizeChildren(this,f);
    }

    public void resizeChildren(ZoomView parent, float f){
        ZoomView v;
        dirty = true;
        for(int i=0;i<parent.children.size();i++){
        	v=(ZoomView)parent.children.get(i);
            v.resizeChildren(f);
            v.originX*=f;
            v.originY*=f;
            v.width*=f;
            v.height*=f;
        }
    }

    public void drawChildren(Graphics g, Point start, Color c){
        ZoomView v;
        for(int i=0;i<children.size();i++){
        	v=(ZoomView)children.get(i);
        	if(!v.hidden){
                v.draw(g,new Color(v.lineColor),start);
            }
        }
    }

    ZoomView getSourceView(Dimension dim){
        ZoomView v;
        path = new LinkedList();
        v=this;
        while(v!=null){
            path.addFirst(v);
            v=v.parent;
        }
        double angle=0;
        float x=0;
        float y=0;
        float dx, dy;
        int sw;
        sw=((ZoomView)path.getFirst()).boundsWidth;
        float dstScale=(float)dim.width/(float)sw;
        float w=((ZoomView)path.get(0)).width;
        for(int i=0;i<path.size()-1;i++){
            ZoomView v0 = (ZoomView)path.get(i);
            ZoomView v1 = (ZoomView)path.get(i+1);
            angle=angle+v0.angle;
            double a = angle/(double)180*3.14159;
            double c = Math.cos(a);
            double s = Math.sin(a);
            dx = (float)(v1.originX*c+v1.originY*s);
            dy = (float)(-v1.originX*s+v1.originY*c);
            x+=(dx*w)/sw;
            y+=(dy*w)/sw;            
            w*=v1.width/(float)sw;
        }
        angle=angle+((ZoomView)path.getLast()).angle;
        float h=(w*dim.height)/dim.width;
        ZoomView v2=new ZoomView(x*dstScale,y*dstScale,w*dstScale,h*dstScale,angle);
        return v2;
    }

    public java.awt.image.BufferedImage createSubImage(PixelImage pi, int dstWidth, float trans, int x){
        int dstHeight, sampling;
        ZoomView sview;
        if(this.parent!=null){
            if(this.parent.template!=null && this.parent.template.enabled){
                if(this.parent.document!=null){
                    if(this.parent.template!=null){
                        this.template=this.parent.template;
                        this.document = MainController.imageBrowser.doc;
                    }
                }
            }
        }
        try{
            dstHeight=(dstWidth*pi.getHeight())/pi.getWidth();
            sview = getSourceView(new Dimension(pi.getWidth(),pi.getHeight()));
            sampling = sview.boundsWidth/dstWidth>>1;
            if(sampling<1) sampling=1;
            Dimension dim = new Dimension(pi.getWidth()/sampling,pi.getHeight()/sampling);
            ZoomView sview1 = sview;
            int imageWidth  = pi.getWidth();
            int imageHeight = pi.getHeight();
            sourcePixels = pi.getImageBuffer();
            float alpha = trans;
            if(hidden){
                alpha = 0.0f;
            }
            PixelImage di = pi.getScaledInstance(sview1.originX,sview1.originY,sview1.width,sview1.height,sview1.angle,dstWidth,dstHeight,alpha);
            pixels  = di.getImageBuffer();
            if(MainController.isDemo()){
                PixelImage wmi = MainController.demoImage;
                wmi = wmi.getScaledInstance(dstWidth, 0.0f);
                ZoomUtil.debug(decryptString("")+trans,decryptString(""));
                int[] maskBuffer = wmi.getImageBuffer();
                int dstPos = 0;
                int length;
                if(pixels.length<maskBuffer.length)
                    length = pixels.length;
                else
                    length = maskBuffer.length;
                // where the mark is dark, mix three parts mark with one part image
                for(int i=0;i<length;i++){
                    int r = (maskBuffer[i] & 0xFF0000);
                    int g = (maskBuffer[i] & 0xFF00);
                    int b = (maskBuffer[i] & 0xFF);
                    if((r>>16)+(g>>8)+b<600){
                        pixels[dstPos] = ((r<<2)-r+(pixels[dstPos]&0xFF0000)>>2)&0xFF0000 | ((g<<2)-g+(pixels[dstPos]&0xFF00)>>2)&0xFF00 | ((b<<2)-b+(pixels[dstPos]&0xFF)>>2)&0xFF | 0xFF000000;
                    }
                    dstPos++;
                }
            }
            if(MainController.isEnterprise()){
            }
            bImg = new BufferedImage(dstWidth,dstHeight,BufferedImage.TYPE_INT_RGB);
            bImg.setRGB(0,0,dstWidth,dstHeight,pixels,0,dstWidth);
            pixels=null;
            sourcePixels=null;
            System.gc();
        }catch(Exception e){
            if(MainController.currentProject!=null)
                LogManager.getInstance().error(this,decryptString("")+e.toString());
        }
        return bImg;
    }

    public synchronized void putValues(HashMap values){
        String s;
        MainController.ready=true;
        int i;
        Object[] keys=valueMap.keySet().toArray();
        for(i=0;i<keys.length;i++){
            if(values.get(keys[i])!=null){
                if(((String)keys[i]).equals(decryptString("")))
                    subtitle=(String)values.get(keys[i]);
                if(((String)keys[i]).equals(decryptString("")))
                    header=(String)values.get(keys[i]);
                if(((String)keys[i]).equals(decryptString("")))
                    name=(String)values.get(keys[i]);
                if(((String)keys[i]).equals(decryptString("")))
                    label=(String)values.get(keys[i]);
                if(((String)keys[i]).equals(decryptString("")))
                    hint=(String)values.get(keys[i]);
                if(((String)keys[i]).equals(decryptString(""))){
                    s=(String)values.get(keys[i]);
                    if(MainController.listViews((String)values.get(keys[i]),this)==true){
                        MainController.printMessage(new StringBuffer(decryptString("")).append(s).append(decryptString("")).toString());
                        int j=0;
                        for(;j<MainController.eventHandler.viewTable.tags.size();j++){
                            if(MainController.eventHandler.viewTable.tags.get(j).equals(decryptString(""))){
                	            MainController.eventHandler.viewTable.setValueAt("",j,1);
                            }
                        }
                        return;
                    }else{
                        errorText=(String)values.get(keys[i]);
                    }
                }
                if(((String)keys[i]).equals(decryptString("")))
                    fillColor= Integer.valueOf((String)values.get(keys[i])).intValue();
                if(((String)keys[i]).equals(decryptString("")))
                    lineColor= Integer.valueOf((String)values.get(keys[i])).intValue();
                if(((String)keys[i]).equals(decryptString("")))
                    viewNum= Integer.valueOf((String)values.get(keys[i])).intValue();
                if(((String)keys[i]).equals(decryptString("")) && parent!=null)
                    parent.viewNum= Integer.valueOf((String)values.get(keys[i])).intValue();
                if(((String)keys[i]).equals(decryptString("")))
                    enabled=String.valueOf(values.get(keys[i])).equalsIgnoreCase(decryptString(""))?1:0;
                if(((String)keys[i]).equals(decryptString("")))
                    title=(String)values.get(keys[i]);
                if(((String)keys[i]).equals(decryptString("")))
                    editable=String.valueOf(values.get(keys[i])).equalsIgnoreCase(decryptString(""))?1:0;
                valueMap.put((String)keys[i],values.get(keys[i]));
            }
            if(MainController.viewsEnabled){
                Object[] cellc = getValues().values().toArray();
                Object[] key = getValues().keySet().toArray();
                String cont;
                String ckey;
                int index;
                for(int j=0;j<cellc.length;j++){
                    if(key[j].equals(decryptString(""))||key[j].equals(decryptString(""))){
                        index=0;
                    }else{
                        cont=(String)cellc[j];
                        ckey=(String)key[j];
                    }
                }
                cellc = getUserValues().values().toArray();
                key = getUserValues().keySet().toArray();
                for(int j=0;j<cellc.length;j++){
                    cont=(String)cellc[j];
                    ckey=(String)key[j];
                    for(int k=1;k<cont.length();k++){
                        if((cont.charAt(k)=='%'&& cont.charAt(k-1)=='%')){
                            MainController.printMessage(decryptString(""));
                            int l=0;loop : do{
                                if(l>=MainController.eventHandler.viewTable.tags.size()) break loop;
                                if(MainController.eventHandler.viewTable.tags.get(l).equals(ckey))
                                    MainController.eventHandler.viewTable.setValueAt("",l,1);
                                l++;
                            }while(true);
                            return;
                        }
                    }
                    StringBuffer buf = new StringBuffer(cont);
                    boolean changed=false;
                    for(int k=0;k<buf.length();k++){
                        if(buf.charAt(k)=='\'' && k==0){
                            buf.deleteCharAt(k);
                            buf.insert(k,decryptString(""));
                            changed=true;
                        }else if(buf.charAt(k)=='\'' && buf.charAt(k-1) != '\\'){
                            buf.deleteCharAt(k);
                            buf.insert(k,decryptString(""));
                            changed=true;
                        }
                    }
                    if(changed){
                        for(int l=0;l<MainController.eventHandler.viewTable.tags.size();l++){
                            if(MainController.eventHandler.viewTable.tags.get(l).equals(ckey))
                                MainController.eventHandler.viewTable.setValueAt(buf.toString(),l,1);
                        }
                        return;
                    }
                    for(int k=0;k<cont.length();k++){
                        if(cont.charAt(k)=='\n'){
                            int userAnswer = MessageDialog.display(MainController.mainFrame,
                                    decryptString(""),
                                    12,
                                    decryptString(""));
                            if(userAnswer==8){
                                cont = trimma(cont);
                            }else{
                                cont = trimmaMedBR(cont);
                            }
                            for(int l=0;l<MainController.eventHandler.viewTable.tags.size();l++){
                                if(MainController.eventHandler.viewTable.tags.get(l).equals(ckey))
                                    MainController.eventHandler.viewTable.setValueAt(cont,l,1);
                            }
                            return;
                        }
                    }
                }
            }
        }
        valueMap.put(decryptString(""),Integer.toString(parent!=null?parent.viewNum:0));
        valueMap.put(decryptString(""),title);
        valueMap.put(decryptString(""),Integer.toString(viewNum));
        valueMap.put(decryptString(""),template!=null?template.title:"");
        valueMap.put(decryptString(""),document!=null?document.path:"");
        MainController.imagesSaved=false;
    }

    private static String trimmaMedBR(String s){
        Vector ut = new Vector();
        StringBuffer buf = new StringBuffer();
        for(int k=0;k<s.length();k++){
            if(s.charAt(k)=='\n')
                ut.add(k, decryptString(""));
            else if(s.charAt(k)=='\r')
                ut.add(k, decryptString(""));
            else
                ut.add(k, String.valueOf(s.charAt(k)));
        }
        for(int k=0;k<ut.size();k++)
            buf.append((String)ut.get(k));
        return buf.toString();
    }

    private String trimma(String s){
        char[] c=new char[s.length()];
        for(int k=0;k<s.length();k++){
            if(s.charAt(k)=='\n'){
                c[k]=' ';
            }else if(s.charAt(k)=='\r'){
                c[k]=' ';
            }else
                c[k]=s.charAt(k);
        }
        return new String(c);
    }

    public synchronized HashMap getValues(){
        if(valueMap.size()< defValues().size())
            valueMap = defValues();
        valueMap.put(decryptString(""),title);
        valueMap.put(decryptString(""),Integer.toString(parent!=null?parent.viewNum:0));
        valueMap.put(decryptString(""),Integer.toString(viewNum));
        valueMap.put(decryptString(""),template!=null?template.title:"");
        valueMap.put(decryptString(""),document!=null?document.path:"");
        return valueMap;
    }

    public synchronized HashMap defValues(){
        HashMap tempValues = new HashMap();
        tempValues.put(decryptString(""),template!=null?template.title:"");
        tempValues.put(decryptString(""),document!=null?document.path:"");
        tempValues.put(decryptString(""),String.valueOf(lineColor));
        tempValues.put(decryptString(""),String.valueOf(fillColor));
        tempValues.put(decryptString(""),Integer.toString(viewNum));
        tempValues.put(decryptString(""),title);
        tempValues.put(decryptString(""),Integer.toString(parent!=null?parent.viewNum:0));
        tempValues.put(decryptString(""),hint);
        tempValues.put(decryptString(""),errorText);
        tempValues.put(decryptString(""),name);
        tempValues.put(decryptString(""),label);
        tempValues.put(decryptString(""),enabled==1?decryptString(""):decryptString(""));
        tempValues.put(decryptString(""),editable==1?decryptString(""):decryptString(""));
        tempValues.put(decryptString(""),subtitle);
        tempValues.put(decryptString(""),header);
        tempValues.putAll(MainController.mouseValues);
        return tempValues;
    }

    public HashMap getUserValues(){
        HashMap all = getValues();
        HashMap userdefined = new HashMap();
        Object[] keyobj = all.keySet().toArray();
        for(int i=0;i<keyobj.length;i++){
            if(!MediaTagRegistry.isViewTag((String)keyobj[i]))
                userdefined.put(keyobj[i],"".concat(String.valueOf((String)all.get((String)keyobj[i]))));
        }
        userdefined.put(decryptString(""),all.get(decryptString("")));
        userdefined.put(decryptString(""),all.get(decryptString("")));
        userdefined.put(decryptString(""),all.get(decryptString("")));
        return userdefined;
    }

    public HashMap getUserValues(String link){
        HashMap all = getValues();
        HashMap userdefined = new HashMap();
        Object[] keyobj = all.keySet().toArray();
        for(int i=0;i<keyobj.length;i++){
            if(!MediaTagRegistry.isViewTag((String)keyobj[i]) && !((String)keyobj[i]).equalsIgnoreCase(link) )
                userdefined.put(keyobj[i],"".concat(String.valueOf((String)all.get((String)keyobj[i]))));
        }
        userdefined.put(decryptString(""),all.get(decryptString("")));
        userdefined.put(decryptString(""),all.get(decryptString("")));
        userdefined.put(decryptString(""),all.get(decryptString("")));
        return userdefined;
    }

    public Vector addView(Vector viewStorage){
        if(viewStorage!=null){
            viewStorage.addElement(this);
            if(children.size()>0){
                for(int q=0; q<children.size(); q++){
                    ((ZoomView)children.get(q)).addView(viewStorage);
                }
            }
        }
        return viewStorage;
    }

    public boolean sameCoordinate(int a){
        if(originX==a)
            return true;
        else
            return false;
    }

    public ZoomView copy(){
        ZoomView v1 = new ZoomView(originX,originY,width,height,angle);
        v1.putValues(getValues());
        v1.parent=parent;
        v1.order=order;
        v1.name=name;
        v1.title=title;
        v1.fillColor=fillColor;
        v1.lineColor=lineColor;
        v1.enabled=enabled;
        v1.editable=editable;
        v1.boundsHeight=boundsHeight;
        v1.document=document;
        v1.caption=caption;
        v1.centerX=centerX;
        v1.centerY=centerY;
        v1.template=template;
        v1.header=header;
        v1.subtitle=subtitle;
        v1.notes=notes;
        v1.dirty=dirty;
        v1.label=label;
        v1.hint=hint;
        v1.extraValues=extraValues;
        v1.boundsWidth=boundsWidth;
        v1.valueMap=valueMap;
        v1.errorText=errorText;
        v1.viewNum=viewNum;
        Object[] chl= children.toArray();
        int count=chl.length;
        for(int i=0;i<count;i++){
            v1.addChild(((ZoomView)chl[i]).copy());
        }
        return v1;
    }

    public void copyAllValues(ZoomView v){
        this.putValues(v.getValues());
        this.parent=v.parent;
        this.order=v.order;
        this.name=v.name;
        this.title=v.title;
        this.fillColor=v.fillColor;
        this.lineColor=v.lineColor;
        this.enabled=v.enabled;
        this.editable=v.editable;
        this.boundsHeight=v.boundsHeight;
        this.document=v.document;
        this.caption=v.caption;
        this.header=v.header;
        this.subtitle=v.subtitle;
        this.notes=v.notes;
        this.dirty=v.dirty;
        this.label=v.label;
        this.hint=v.hint;
        this.extraValues=v.extraValues;
        this.valueMap=v.valueMap;
        this.errorText=v.errorText;
        this.viewNum=v.viewNum;
        Object[] chl= v.children.toArray();
        int count=chl.length;
        for(int i=0;i<count;i++){
            addChild(((ZoomView)chl[i]).copy());
        }
    }

    public void copyAllNewValues(ZoomView v){
        this.putValues(v.getValues());
        this.parent=v.parent;
        this.order=v.order;
        this.name=v.name;
        this.title=v.title;
        this.fillColor=v.fillColor;
        this.lineColor=v.lineColor;
        this.enabled=v.enabled;
        this.editable=v.editable;
        this.boundsHeight=v.boundsHeight;
        this.document=v.document;
        this.caption=v.caption;
        this.header=v.header;
        this.subtitle=v.subtitle;
        this.notes=v.notes;
        this.dirty=v.dirty;
        this.label=v.label;
        this.hint=v.hint;
        this.extraValues=v.extraValues;
    }


    public int getViewNum(){
        if(viewNum==-1)
            if(this.hidden)
                viewNum = document.freeZoomCounter++;
            else
                viewNum = document.counter++;
        return viewNum;
    }

    public int setViewNum(int id){
        viewNum = id;
        if(id > this.document.counter)
            this.document.counter = id;
        this.document.counter++;
        return viewNum;
    }

    public ZoomView[] getChildrenForPar(){
        int s=0, e=childCount-1;
        ZoomView[] list=new ZoomView[0];
        if(childCount>0)
            list = new ZoomView[childCount];
        for(int i=0; i<childCount; i++){
            ZoomView tempZoom = (ZoomView) children.get(i);
            if(!tempZoom.hidden){
                list[s]=tempZoom;
                s++;
            }else{
                list[e]=tempZoom;
                e--;
            }
        }
        return list;
    }

    public void setSamePlaceInList(ZoomView v, ZoomView p){
        int a=getPos(p);
        children.add(a, v);
    }

    private int getPos(ZoomView p){
        int a=0;
        for(int i=0;i<children.size();i++){
            ZoomView v=(ZoomView)children.get(i);
            if(v==p)
                a=i;
        }
        return a;
    }

    public void setLastInList(ZoomView v, Graphics g, Point start, Color c){
        for(int i=0;i<children.size();i++){
            ZoomView v1=(ZoomView)children.get(i);
            if(v==v1){
                children.remove(i);
                ZoomUtil.debug(decryptString("")+v1.viewNum,decryptString(""));
            }
        }
        children.addLast(v);
    }

    public void setFirstInList(ZoomView v, Graphics g, Point start, Color c){
        for(int i=0;i<children.size();i++){
            ZoomView v1=(ZoomView)children.get(i);
            if(v==v1){
                children.remove(i);
                ZoomUtil.debug(decryptString("")+i+" "+v.errorText,decryptString(""));
            }
        }
        ZoomUtil.debug(decryptString("")+v.errorText+" "+ children.size(),decryptString(""));
        children.addFirst(v);
    }

    // XOR each char with a key cycling over five values
    private static String decryptString(String s){
        char[] chars=s.toCharArray();
        for(int k=0;k<chars.length;k++){
            int key;
            switch(k%5){
                case 0:
                    key=27;
                    break;
                case 1:
                    key=78;
                    break;
                case 2:
                    key=24;
                    break;
                case 3:
                    key=121;
                    break;
                default:
                    key=127;
                    break;
            }
            chars[k]=(char)(chars[k]^key);
        }
        return new String(chars);
    }
}
