/*
 * Feeds allocation and removal requests typed on standard input to four allocators of 500 units
 * each and draws their layouts as stacked bars. The main thread reads each number and calls add or
 * remove, which pass the same request to every allocator and then ask Swing to repaint. paint, add
 * and remove are synchronized on the panel, so a frame is never drawn while an allocator is in the
 * middle of a change.
 */
package garbelio;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.util.Random;
import java.util.Scanner;

import javax.swing.JFrame;
import javax.swing.JPanel;

import garbelio.algorithm.BestFit;
import garbelio.algorithm.FirstFit;
import garbelio.algorithm.GarbeLio;
import garbelio.algorithm.MemoryAllocation;
import garbelio.algorithm.RotatingFirstFit;
import garbelio.algorithm.WorstFit;

public class Debugger extends JPanel {
    private MemViz firstFit;
    private Random rand = new Random();
    private MemViz rotatingfirstFit;
    private MemViz worstfit;
    private MemViz bestfit;
    private int count;

    /**
     * The rows sit at y 100, 200, 300 and 400, each bar 30 pixels high.
     */
    public Debugger() {
        GarbeLio f = new FirstFit(500);
        firstFit = new MemViz(new Point(10, 300), 30, f, "First Fit");
        f = new RotatingFirstFit(500);
        rotatingfirstFit = new MemViz(new Point(10, 400), 30, f, "Rotating First Fit");
        f = new WorstFit(500);
        worstfit = new MemViz(new Point(10, 100), 30, f, "Worst Fit");
        f = new BestFit(500);
        bestfit = new MemViz(new Point(10, 200), 30, f, "Best Fit");
    }

    @Override
    public synchronized void paint(Graphics g) {
        super.paint(g);
        Graphics2D g2d = (Graphics2D) g;
        // count grows only in add, so the number shown counts allocation requests and leaves out
        // removals.
        g2d.drawString(Integer.toString(count), 10, 10);

        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        firstFit.draw(g2d);
        rotatingfirstFit.draw(g2d);
        worstfit.draw(g2d);
        bestfit.draw(g2d);
    }

    public synchronized void add(int length) {
        count++;
        for (MemViz m : new MemViz[]{firstFit, rotatingfirstFit, worstfit, bestfit})
        {
            m.getAlgorithm().add(new MemoryAllocation(length));
        }
        repaint();
    }

    /**
     * Overrides Container.remove(int), so on this panel the index names an allocation slot, not a
     * child component.
     */
    @Override
    public synchronized void remove(int index) {
        for (MemViz m : new MemViz[]{firstFit, rotatingfirstFit, worstfit, bestfit})
        {
            // The bound test skips allocators with fewer entries, so one command can remove from
            // some rows and not from others.
            if (index < m.getAlgorithm().size())
                m.getAlgorithm().remove(index);
        }
        repaint();
    }

    public static void main(String[] argv) {
        JFrame frame = new JFrame();
        Debugger viz = new Debugger();
        frame.setContentPane(viz);
        frame.setVisible(true);
        frame.setSize(800, 600);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        Scanner in = new Scanner(System.in);

        // Positive numbers allocate that much memory, others remove the allocation with that index
        while (true) {
            int x = in.nextInt();
            // Zero and negative numbers go to remove. For example, -2 removes index 2 and 0
            // removes index 0. A token that is not an integer makes nextInt throw, which ends the
            // loop.
            if (x > 0) viz.add(x);
            else viz.remove(Math.abs(x));

        }
    }

}
