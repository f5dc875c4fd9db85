package garbelio;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class DebuggerTest {

    /**
     * Bar n (1 worst, 2 best, 3 first, 4 rotating first fit) at units 15, 50, 125, 165 and 300:
     * R for red, G for green, . for anything else.
     */
    private static String bar(BufferedImage image, int n) {
        StringBuilder s = new StringBuilder();
        for (int unit : new int[]{15, 50, 125, 165, 300}) {
            int rgb = image.getRGB(10 + unit, 100 * n + 15);
            s.append(rgb == Color.RED.getRGB() ? 'R' : rgb == Color.GREEN.getRGB() ? 'G' : '.');
        }
        return s.toString();
    }

    @Test
    public void addAndRemoveReachEveryBarAndSkipIndexesPastAnAlgorithmsEntries() {
        Debugger debugger = new Debugger();
        debugger.setSize(800, 600);
        debugger.add(100);
        debugger.add(50);
        debugger.remove(0);
        debugger.add(30);
        // Fits only the 350 units that first and best fit leave free at 150.
        debugger.add(340);
        // First and best fit remove the 340; worst and rotating first fit hold two entries only.
        debugger.remove(2);
        BufferedImage image = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
        debugger.paint(image.createGraphics());

        assertEquals("..GR.", bar(image, 1));
        assertEquals("G.G..", bar(image, 2));
        assertEquals("G.G..", bar(image, 3));
        // Rotating first fit goes on after the 50 at 100..150, so the 30 lies at 150..180.
        assertEquals("..GR.", bar(image, 4));
    }
}
