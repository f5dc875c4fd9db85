/*
 * Draws one allocator's memory as a horizontal bar at a fixed corner, one pixel per unit. A gray
 * outline covers the whole length, and each allocation is filled at its offset: red for the
 * latest, green for the rest. The miss count and the caption are written to the right of the bar.
 */
package garbelio;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.Rectangle2D;

import garbelio.algorithm.GarbeLio;
import garbelio.algorithm.MemoryAllocation;

public class MemViz {
    private final Point CORNER;
    private GarbeLio algo;
    private Rectangle2D.Double data;
    private int height;
    private String caption;

    public MemViz(Point corner, int height, GarbeLio algorithm, String caption) {
        this.height = height;
        // Copying the point means later changes to the caller's Point do not move the bar.
        CORNER = new Point(corner.x, corner.y);
        algo = algorithm;
        data = new Rectangle2D.Double(CORNER.x, CORNER.y, algo.size(), height);
        this.caption = caption;
    }

    public void draw(Graphics2D g2d) {
        MemoryAllocation[] mem = algo.getEntries();
        // The one rectangle is reused for every shape, so x, y and width are reset at the start of
        // each draw.
        data.y = CORNER.y;
        data.x = CORNER.x;
        data.width = algo.length();
        g2d.setPaint(Color.GRAY);
        g2d.draw(data);
        if (mem != null) {
            for (MemoryAllocation m : mem) {
                if (m != null) {
                    data.x = CORNER.x + m.getOffset();
                    data.width = m.getLength();
                    if (m == algo.getLatest()) {
                        g2d.setPaint(Color.RED);
                    } else {
                        g2d.setPaint(Color.GREEN);
                    }
                    g2d.fill(data);
                    g2d.setPaint(Color.GRAY);
                    g2d.draw(data);
                }
            }
            // Text starts 10 pixels past the bar. With corner (10, 100), height 30 and length 512,
            // the miss count lands at (532, 115) and the caption at (532, 130).
            g2d.drawString(Integer.toString(algo.getMisses()) + " Fehler", CORNER.x + 10 + algo.length(), CORNER.y + height / 2);
            g2d.drawString(caption, CORNER.x + 10 + algo.length(), CORNER.y + height);
        }
    }

    public GarbeLio getAlgorithm() {
        return algo;
    }

}
