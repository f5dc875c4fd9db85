package garbelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import org.junit.Test;

public class VisualiserTest {

    /** Units of each of the five bars (y 100 to 300, 50 apart) painted red or green. */
    private static int[] filled(Visualiser viz) {
        BufferedImage image = new BufferedImage(650, 350, BufferedImage.TYPE_INT_RGB);
        viz.paint(image.createGraphics());
        int[] filled = new int[5];
        for (int bar = 0; bar < 5; bar++) {
            for (int unit = 0; unit < 512; unit++) {
                int rgb = image.getRGB(10 + unit, 115 + 50 * bar);
                if (rgb == Color.RED.getRGB() || rgb == Color.GREEN.getRGB()) {
                    filled[bar]++;
                }
            }
        }
        return filled;
    }

    @Test
    public void barsFillWithoutRemovalsAndEmptyWithOnlyRemovals() {
        Visualiser viz = new Visualiser();
        viz.setSize(650, 350);
        viz.setWaitTime(0);
        viz.setRemoveProbability(0);
        for (int i = 0; i < 300; i++) {
            viz.go();
        }
        // 300 requests of up to 50 units fill the fit algorithms' bars almost whole; the buddy
        // system's rounding to powers of two leaves it at well over a third.
        for (int f : filled(viz)) {
            assertTrue("filled " + f + " of 512", f > 512 / 3);
        }
        viz.setRemoveProbability(100);
        for (int i = 0; i < 300; i++) {
            viz.go();
        }
        assertEquals("[0, 0, 0, 0, 0]", Arrays.toString(filled(viz)));
    }
}
