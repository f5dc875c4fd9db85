/*
 * Checks that the frame's three sliders drive the Visualiser: the Visualiser is taken as the
 * content pane's first component and the sliders from its second, in their order of appearance.
 * The values are set on the event dispatch thread and then read back, the private allocation size
 * through reflection.
 */
package garbelio;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** Opens the window, so it needs a display (xvfb-run on a machine without one). */
public class GarbeLioVisualizerTest {

    @Test
    public void eachSliderSetsItsValueOnTheVisualiser() throws Exception {
        GarbeLioVisualizer frame = new GarbeLioVisualizer();
        try {
            Container pane = frame.getContentPane();
            Visualiser viz = (Visualiser) pane.getComponent(0);
            // Removal probability, wait time and maximum request size, top to bottom.
            List<JSlider> sliders = new ArrayList<>();
            for (Component c : ((Container) pane.getComponent(1)).getComponents()) {
                if (c instanceof JSlider) {
                    sliders.add((JSlider) c);
                }
            }
            // invokeAndWait blocks until the setters and their listeners have run, so the asserts
            // below see the new values.
            SwingUtilities.invokeAndWait(() -> {
                sliders.get(0).setValue(80);
                sliders.get(1).setValue(150);
                sliders.get(2).setValue(20);
            });

            assertEquals(80, viz.getRemoveProbability());
            assertEquals(150, viz.getWaitTime());
            Field allocationSize = Visualiser.class.getDeclaredField("allocationSize");
            allocationSize.setAccessible(true);
            // A size slider value of 20 is expected as a stored allocation size of 21.
            assertEquals(21, allocationSize.getInt(viz));
        } finally {
            // Disposing in finally closes the window even when an assertion fails.
            frame.dispose();
        }
    }
}
