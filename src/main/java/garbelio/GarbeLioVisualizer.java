/*
 * Builds the window for the random simulation, with a Visualiser panel in the centre and a column
 * of three sliders on the east side. Each slider move reaches stateChanged, which copies the value
 * into the matching Visualiser setter. A separate thread calls go in an endless loop, and each
 * call is one simulation step. The initial values are pushed into the Visualiser before the
 * listeners are attached, so the model starts out matching what the sliders show.
 */
package garbelio;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Main class to start the visualization. This makes it possible to change the
 * visualization parameters, like the interval between execution or how much
 * memory the simulation takes. Unlike Visualiser, this is "only" a view.
 */
public class GarbeLioVisualizer extends JFrame implements
        ChangeListener {
    private Visualiser viz;
    private JLabel removeProbabilityLabel;
    private JSlider removeProb;
    private JSlider waitTime;
    private JLabel waitTimeLabel;
    private JSlider allocSize;
    private JLabel allocationSizeLabel;

    // Init parameters for sliders
    private int initialWaitTime=60;
    /**
     * The allocation slider value is shifted up by one before use, so this 5 means 6 percent.
     */
    private int initialAllocSize=5;
    private int initialRemoveProbability=30;

    public GarbeLioVisualizer() {
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setLayout(new BorderLayout());
        viz = new Visualiser();

        add(viz);

        createGUI();

        pack();

        // Ignore resize
        setResizable(false);
        setVisible(true);
        // Steps run on their own thread rather than the event thread, so the sleep inside go
        // blocks neither painting nor slider input.
        new Thread() {
            @Override
            public void run() {
                while (true) {
                    viz.go();
                }
            }
        }.start();
    }

    private void createGUI() {
        JPanel control = new JPanel();
        control.setLayout(new BoxLayout(control, BoxLayout.Y_AXIS));
        
        removeProbabilityLabel = new JLabel("L\u00f6schwahrscheinlichkeit");
        // The range 0 to 100 matches the percentage test in go: 0 never removes and 100 removes on
        // every step.
        removeProb = new JSlider(0, 100, initialRemoveProbability);
        viz.setRemoveProbability(initialRemoveProbability);
        removeProb.addChangeListener(this);
        control.add(removeProbabilityLabel);
        control.add(removeProb);

        // The value is passed straight to Thread.sleep, so the range is 0 to 200 milliseconds.
        waitTime = new JSlider(0, 200, initialWaitTime);
        viz.setWaitTime(initialWaitTime);
        waitTime.addChangeListener(this);
        waitTimeLabel = new JLabel("Wartezeit");
        control.add(waitTimeLabel);
        control.add(waitTime);

        // The slider gives 0 to 50, and adding one yields 1 to 51. That stays inside the 1 to 100
        // range that setAllocationPercentage accepts, so it never throws here.
        allocSize = new JSlider(0, 50, initialAllocSize);
        viz.setAllocationPercentage(1 + initialAllocSize);
        allocSize.addChangeListener(this);
        allocationSizeLabel = new JLabel("Max. Prozessgr\u00f6\u00dfe in %");
        control.add(allocationSizeLabel);
        control.add(allocSize);

        add(control, BorderLayout.EAST);

        control.setPreferredSize(new Dimension(300, 350));
        pack();

        // The wait time slider is left out of this loop because its wider range gets wider tick
        // spacing below.
        for (JSlider s : new JSlider[] { removeProb, allocSize }) {
            s.setPaintTicks(true);
            s.setMinorTickSpacing(5);
            s.setMajorTickSpacing(10);
            s.setPaintLabels(true);
        }

        waitTime.setPaintTicks(true);
        waitTime.setMinorTickSpacing(10);
        waitTime.setMajorTickSpacing(20);
        waitTime.setPaintLabels(true);
    }

    public static void main(String[] argv) {
        new GarbeLioVisualizer();
    }

    /*
     * Triggers a JSlider to change the parameters of the visualiser
     */
    @Override
    public void stateChanged(ChangeEvent e) {
        JSlider s = (JSlider) e.getSource();
        if (s == removeProb) {
            viz.setRemoveProbability(s.getValue());
        } else if (s == waitTime) {
            viz.setWaitTime(s.getValue());
        } else if (s == allocSize) {
            viz.setAllocationPercentage(1 + s.getValue());
        }
    }
}
