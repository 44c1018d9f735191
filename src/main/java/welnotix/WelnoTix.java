/*
 * Draws a fixed-size bar split between two colours in proportion to two counters. The add, remove
 * and clear methods change the counters. Each change repaints the bar and passes the new count to
 * every registered listener. The first counter is reported through changeBiProgress1 and the
 * second through changeBiProgress2. paint turns the two counts into percentage shares and draws
 * the first share from the left edge over a background in the second colour.
 */
package welnotix;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JPanel;

public class WelnoTix extends JPanel {

    /**
     * Count for the first bar segment; starts at 0, and the remove methods never take it below 0.
     */
    private int cpt1;
    private int cpt2;
    private Color color1;
    private Color color2;
    /**
     * Listeners are notified in the order they were added; the same listener added twice is called
     * twice.
     */
    private List<ChangeWelnoTixListener> listeners;
    
    public WelnoTix() {
        // Sets the fixed 300x15 size; the default colours give the first segment blue and the
        // second red.
        initComponents();
        color1 = Color.BLUE;
        color2 = Color.RED;
        listeners = new ArrayList<>();
    }
    
    public void addChangeWelnoTixListener(ChangeWelnoTixListener listener){
        listeners.add(listener);
    }
    
    public void removeChangeWelnoTixListener(ChangeWelnoTixListener listener){
        listeners.remove(listener);
    }
    
    public void setColor1(Color color1) {
        this.color1 = color1;
        repaint();
    }

    public void setColor2(Color color2) {
        this.color2 = color2;
        repaint();
    }
    
    public void clear1(){
        cpt1 = 0;
        repaint();
        if(!listeners.isEmpty()){
            for(int i=0; i<listeners.size(); i++){
                listeners.get(i).changeBiProgress1(cpt1);
            }
        }
    }
    
    public void clear2(){
        cpt2 = 0;
        repaint();  
        if(!listeners.isEmpty()){
            for(int i=0; i<listeners.size(); i++){
                listeners.get(i).changeBiProgress2(cpt2);
            }
        }
    }
    
    /**
     * clear1 and clear2 already send 0 for their bar, so each listener then receives 0 for each
     * bar a second time below.
     */
    public void clear(){
        clear1();
        clear2();
        if(!listeners.isEmpty()){
            for(int i=0; i<listeners.size(); i++){
                listeners.get(i).changeBiProgress1(cpt1);
            }
        }
        if(!listeners.isEmpty()){
            for(int i=0; i<listeners.size(); i++){
                listeners.get(i).changeBiProgress2(cpt2);
            }
        }
    }
    
    public void addElementBar1(){
        cpt1++;
        repaint();
        if(!listeners.isEmpty()){
            for(int i=0; i<listeners.size(); i++){
                listeners.get(i).changeBiProgress1(cpt1);
            }
        }
    }
    
    public void addElementBar2(){
        cpt2++;
        repaint();  
        if(!listeners.isEmpty()){
            for(int i=0; i<listeners.size(); i++){
                listeners.get(i).changeBiProgress2(cpt2);
            }
        }
    }
    
    /**
     * Runs the single-step add x times, so listeners see every intermediate count; x of 0 or less
     * does nothing.
     */
    public void addXElementBar1(int x){
        for(int i=0; i<x; i++){
            addElementBar1();
        }
    }
    
    public void addXElementBar2(int x){
        for(int i=0; i<x; i++){
            addElementBar2();
        }
    }
    
    public void removeElementBar1(){
        // At 0 the count stays 0, but the bar still repaints and listeners are still sent the
        // unchanged 0.
        if(cpt1>0) cpt1--;
        repaint();
        if(!listeners.isEmpty()){
            for(int i=0; i<listeners.size(); i++){
                listeners.get(i).changeBiProgress1(cpt1);
            }
        }
    }
    
    public void removeElementBar2(){
        if(cpt2>0) cpt2--;
        repaint();
        if(!listeners.isEmpty()){
            for(int i=0; i<listeners.size(); i++){
                listeners.get(i).changeBiProgress2(cpt2);
            }
        }
    }
    
    /**
     * Removing more than the current count stops at 0, and the extra steps still notify listeners.
     */
    public void removeXElementBar1(int x){
        for(int i=0; i<x; i++){
            removeElementBar1();
        }
    }
    
    public void removeXElementBar2(int x){
        for(int i=0; i<x; i++){
            removeElementBar2();
        }
    }
    
    @Override
    public void paint(Graphics grphcs) {
        int size = cpt1 + cpt2;
        int calc1 = 0;
        int calc2 = 0;
        // an empty bar divides by zero; the shares then stay at 0
        try {
            // Integer division floors each share, so together they are 100 or 99; cpt1=1, cpt2=2
            // gives 33 and 66.
            calc1 = (cpt1 * 100) / size;
        } catch (ArithmeticException e) {
        }
        try {
            calc2 = (cpt2 * 100) / size;
        } catch (ArithmeticException e) {
        }
        // A floor remainder of 1 halves to 0, so diff is nonzero only when both counts are 0: then
        // it is 50 and the bar shows half of each colour.
        int diff = (100 - calc1 - calc2) / 2;
        calc1 += diff;
        calc2 += diff;
        // The whole area is filled with color2 first, and the first segment is painted over it
        // from the left edge.
        grphcs.setColor(color2);
        grphcs.fillRect(0, 0, getWidth(), getHeight());
        grphcs.setColor(color1);
        // The width is scaled from the percentage, so a 300-pixel bar at 33 percent gets 99
        // pixels.
        grphcs.fillRect(0, 0, (calc1 * getWidth()) / 100, getHeight());
    }
    
    private void initComponents() {
        // Minimum, maximum and preferred sizes are all 300x15, so layouts keep the bar at that
        // size.
        setMaximumSize(new Dimension(300, 15));
        setMinimumSize(new Dimension(300, 15));
        setOpaque(false);
        setPreferredSize(new Dimension(300, 15));

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 300, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 15, Short.MAX_VALUE)
        );
    }
}
