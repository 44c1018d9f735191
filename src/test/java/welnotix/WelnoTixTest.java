/*
 * JUnit 5 tests for WelnoTix's change notifications and its painting. JUnit builds a new test
 * instance for each test method by default, so every test starts with an empty bar and recorder
 * "a" already registered by the constructor. All recorders append to the one shared log, which
 * lets a test check the order of calls across listeners as well as within one. Painting is checked
 * by drawing into a 100 by 10 image and reading single pixels.
 */
package welnotix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

public class WelnoTixTest {

    /**
     * Writes each call it is told as "name:bar:count" into a log shared by all recorders, and keeps
     * the last count of each bar.
     */
    private static class Recorder implements ChangeWelnoTixListener {
        private final String name;
        private final List<String> log;
        /**
         * Indexed by bar number, so slot 0 is unused; -1 means that bar was never reported.
         */
        private final int[] last = {-1, -1, -1};

        Recorder(String name, List<String> log) {
            this.name = name;
            this.log = log;
        }

        @Override
        public void changeBiProgress1(int nb) {
            log.add(name + ":1:" + nb);
            last[1] = nb;
        }

        @Override
        public void changeBiProgress2(int nb) {
            log.add(name + ":2:" + nb);
            last[2] = nb;
        }
    }

    private final List<String> log = new ArrayList<>();
    private final WelnoTix bar = new WelnoTix();
    private final Recorder recorder = new Recorder("a", log);

    public WelnoTixTest() {
        bar.addChangeWelnoTixListener(recorder);
    }

    @Test
    public void addingTellsEachNewCountOnThatBarOnly() {
        bar.addElementBar1();
        bar.addXElementBar1(2);
        // addXElementBar1(2) is expected to report once per added element, so it reports 2 and
        // then 3, after the 1 from the single add.
        assertEquals(Arrays.asList("a:1:1", "a:1:2", "a:1:3"), log);
        log.clear();
        bar.addElementBar2();
        bar.addXElementBar2(2);
        assertEquals(Arrays.asList("a:2:1", "a:2:2", "a:2:3"), log);
    }

    @Test
    public void addingZeroOrNegativeTellsNothing() {
        bar.addXElementBar1(0);
        bar.addXElementBar2(-2);
        assertEquals(new ArrayList<String>(), log);
    }

    @Test
    public void removingCountsDownAndStopsAtZero() {
        bar.addXElementBar1(2);
        bar.addXElementBar2(1);
        log.clear();
        bar.removeElementBar1();
        bar.removeXElementBar1(2);
        bar.removeXElementBar2(2);
        bar.removeElementBar2();
        // Bar 1 starts at 2: one remove gives 1, then removeX(2) gives 0 and a second 0, because
        // removing at zero is still reported. Bar 2 starts at 1: removeX(2) gives 0 and 0, and the
        // final remove gives 0 again.
        assertEquals(Arrays.asList("a:1:1", "a:1:0", "a:1:0", "a:2:0", "a:2:0", "a:2:0"), log);
    }

    @Test
    public void clearingLeavesTheClearedBarsAtZero() {
        bar.addXElementBar1(2);
        bar.addXElementBar2(3);
        bar.clear1();
        // clear1 resets only bar 1; bar 2's last report stays at 3.
        assertEquals(0, recorder.last[1]);
        assertEquals(3, recorder.last[2]);
        bar.addElementBar1();
        bar.clear2();
        assertEquals(1, recorder.last[1]);
        assertEquals(0, recorder.last[2]);
        bar.addElementBar2();
        bar.clear();
        assertEquals(0, recorder.last[1]);
        assertEquals(0, recorder.last[2]);
    }

    @Test
    public void listenersAreToldInOrderAndNotAfterRemoval() {
        Recorder second = new Recorder("b", log);
        bar.addChangeWelnoTixListener(second);
        bar.addElementBar1();
        bar.removeChangeWelnoTixListener(recorder);
        bar.addElementBar2();
        // Recorder "a" is removed before the bar 2 change, so only "b" reports it, and "a" still
        // reports first for bar 1.
        assertEquals(Arrays.asList("a:1:1", "b:1:1", "b:2:1"), log);
    }

    @Test
    public void paintSplitsTheWidthByTheCounts() {
        bar.addXElementBar1(3);
        bar.addElementBar2();
        BufferedImage image = paint();
        // Counts 3 and 1 split the 100-pixel width 3 to 1, so bar 1 fills 75 columns (0 to 74) in
        // the default blue and red starts at column 75.
        assertEquals(Color.BLUE.getRGB(), image.getRGB(74, 5));
        assertEquals(Color.RED.getRGB(), image.getRGB(75, 5));
    }

    @Test
    public void paintShowsHalfAndHalfInTheSetColoursWhenEmpty() {
        BufferedImage image = paint();
        // With both counts at zero, the width is split evenly, so the colour changes between
        // columns 49 and 50.
        assertEquals(Color.BLUE.getRGB(), image.getRGB(49, 5));
        assertEquals(Color.RED.getRGB(), image.getRGB(50, 5));
        bar.setColor1(Color.GREEN);
        bar.setColor2(Color.YELLOW);
        image = paint();
        assertEquals(Color.GREEN.getRGB(), image.getRGB(49, 5));
        assertEquals(Color.YELLOW.getRGB(), image.getRGB(50, 5));
    }

    private BufferedImage paint() {
        // The bar sits in no layout, so it has no size until one is set here, and the size must
        // match the image.
        bar.setSize(100, 10);
        BufferedImage image = new BufferedImage(100, 10, BufferedImage.TYPE_INT_ARGB);
        Graphics graphics = image.createGraphics();
        bar.paint(graphics);
        graphics.dispose();
        return image;
    }
}
