/*
 * Runs a random workload against five allocators of 512 units each and paints them as stacked rows
 * under a colour legend. Each go call is one step: it either removes a random entry from every
 * allocator or adds an allocation of one shared random length to each. All rows therefore see the
 * same sequence of add and remove decisions and can be compared. The step count, remove
 * probability, wait time and maximum request size are fields that are set from outside between
 * steps.
 */
package garbelio;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;
import java.util.Random;

import javax.swing.JPanel;

import garbelio.algorithm.BestFit;
import garbelio.algorithm.BuddySystem;
import garbelio.algorithm.FirstFit;
import garbelio.algorithm.GarbeLio;
import garbelio.algorithm.MemoryAllocation;
import garbelio.algorithm.RotatingFirstFit;
import garbelio.algorithm.WorstFit;

public class Visualiser extends JPanel {
	private final int SIZE = 512;
	private Random rand = new Random();
	private MemViz firstFit;
	private MemViz rotatingfirstFit;
	private MemViz worstfit;
	private MemViz bestfit;
	private MemViz buddySystem;

	private int count;
	private int removeProbability = 50;
	private int waitTime = 5;
	
	/**
	 * This is the percent of SIZE that bounds one request; the default 10 gives lengths 0 to 50.
	 */
	private int allocationSize=10;

	/**
	 * A legend swatch used for both colours; paint moves its x between them.
	 */
	private Rectangle2D.Double rect = new Rectangle2D.Double(0, 0, 40, 30);



	public int getWaitTime() {
		return waitTime;
	}

	public void setWaitTime(int waitTime) {
		this.waitTime = waitTime;
	}

	public int getRemoveProbability() {
		return removeProbability;
	}

	public void setRemoveProbability(int removeProbability) {
		this.removeProbability = removeProbability;
	}


	public Visualiser() {
		setPreferredSize(new Dimension(650, 350));

		// Rows are 50 pixels apart, from y 100 to 300.
		GarbeLio f = new WorstFit(SIZE);
		worstfit = new MemViz(new Point(10, 100), 30, f, "Worst Fit");

		f = new BestFit(SIZE);
		bestfit = new MemViz(new Point(10, 150), 30, f, "Best Fit");

		f = new FirstFit(SIZE);
		firstFit = new MemViz(new Point(10, 200), 30, f, "First Fit");

		f = new RotatingFirstFit(SIZE);
		rotatingfirstFit = new MemViz(new Point(10, 250), 30, f,
				"Rotating First Fit");

		f = new BuddySystem(SIZE);
		buddySystem = new MemViz(new Point(10, 300), 30, f, "Buddy System");

	}

	@Override
	public void paint(Graphics g) {
		super.paint(g);
		Graphics2D g2d = (Graphics2D) g;
		g2d.drawString("Schritt: " + Integer.toString(count), 10, 20);
		
		g2d.drawString("belegter Speicher", 55, 70);
		g2d.drawString("neueste Anforderung", 245, 70);
		
		
		rect.x = 10;
		rect.y = 50;
		g2d.setPaint(Color.GREEN);
		g2d.fill(rect);
		
		rect.x =200;
		g2d.setPaint(Color.RED);
		g2d.fill(rect);
		
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		firstFit.draw(g2d);
		rotatingfirstFit.draw(g2d);
		worstfit.draw(g2d);
		bestfit.draw(g2d);
		buddySystem.draw(g2d);

	}

	public void go() {
		count++;
		try {
			// An interrupted sleep is printed and the step still runs.
			Thread.sleep(waitTime);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		/*
		 * Create random allocations and remove some allocations. Remove count
		 * is about the percentage of removed allocations in all operations.
		 */
		MemViz[] mems = new MemViz[] { firstFit, rotatingfirstFit, worstfit,
				bestfit, buddySystem };
		
		// With removeProbability 30, nextInt(100) returns 0 to 29 in about 30 of every 100 steps,
		// and those steps become removals.
		if (rand.nextInt(100) < removeProbability) {
			for (MemViz m : mems)
			{
				if (m.getAlgorithm().size() > 0) {
					// The index is drawn separately for each allocator, so one step can remove
					// different entries in different rows.
					int r = rand.nextInt(m.getAlgorithm().size());
					m.getAlgorithm().remove(r);
				}
			}
		} else {
			// For example, allocationSize 6 gives 512*0.01*6 = 30.72, which is cast to 30, so
			// lengths run 0 to 29. The smallest accepted value, 1, still gives a bound of 5, so
			// nextInt never gets zero. A length of 0 can be requested.
			int length = rand.nextInt((int)(SIZE*0.01*allocationSize));
			for (MemViz m : mems)
			{
				m.getAlgorithm().add(new MemoryAllocation(length));
			}
		}
		repaint();
	}
	/**
	 * Set percentage of memory that can be requested in a single allocation.
	 * 1 <= value <= 100
	 * 
	 * @param value
	 */
	public void setAllocationPercentage(int value){
		// An out-of-range value throws before the field changes, so the previous size stays in
		// force.
		if(value < 1 || value > 100){
			throw new IllegalArgumentException("Illegal percentage: " + value);
		}
		this.allocationSize = value;
	}

}
