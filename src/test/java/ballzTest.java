import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;
import java.util.Map;
import org.junit.After;
import org.junit.Test;

public class ballzTest {
	
	// Parameters that hold the ball still, at (134, 134) on 300x300
	static final Map<String, String> still = Map.of("SIN1AMP", "0", "COS1AMP", "0", "SIN2AMP", "0", "COS2AMP", "0");
	ballz b;
	
	// Stop the ball thread and close its frame
	@After
	public void close() {
		if (b.ballm != null) b.stop();
		if (b.getParent() != null) ((Frame) b.getParent()).dispose();
	}
	
	// Host the applet as the page stand-in does, with these <param> tags
	void page(Map<String, String> params) {
		b = new ballz();
		new ballzFrame(b, 300, 300) {
			public String getParameter(String name) { return params.get(name); }
		};
		b.init();
		b.start();
	}
	
	// Wait until the ball has been drawn to every frame
	void drawn() throws InterruptedException {
		for (int i = 0; i < 200 && !b.alreadydrawn; i++)
			Thread.sleep(25);
		Thread.sleep(300);
	}
	
	// A pixel of an offscreen frame
	int rgb(int frame, int x, int y) {
		return ((BufferedImage) b.frames[frame]).getRGB(x, y) & 0xffffff;
	}
	
	// main: -D properties set the hex background and the path, and the ball is drawn at 32x32
	@Test
	public void standalone() throws Exception {
		System.setProperty("bgcolor", "#004000");
		still.forEach(System::setProperty);
		ballz.main(new String[0]);
		for (Frame f : Frame.getFrames())
			if (f instanceof ballzFrame && f.isVisible())
				b = (ballz) ((ballzFrame) f).applet;
		drawn();
		assertEquals(0x004000, rgb(0, 0, 0));
		assertEquals(0xffffff, rgb(0, 134, 134));
		assertEquals(0xffffff, rgb(0, 165, 165));
		assertEquals(0x004000, rgb(0, 166, 166));
	}
	
	// A page: a decimal bgcolor and SINPERIOD are read, a missing SIN1AMP takes its default
	@Test
	public void page() {
		page(Map.of("bgcolor", "255", "SINPERIOD", "120"));
		assertEquals(0x0000ff, rgb(0, 0, 0));
		assertEquals(122, b.sinetab.length);
		assertEquals(134 + 70, b.sinetab[30]);
	}
	
	// imageUpdate: ALLBITS ends the wait, anything else keeps it
	@Test
	public void imageUpdate() {
		b = new ballz();
		assertFalse(b.imageUpdate(null, ImageObserver.ALLBITS, 0, 0, 32, 32));
		assertTrue(b.done_loading_image);
		assertTrue(b.imageUpdate(null, ImageObserver.SOMEBITS, 0, 0, 32, 32));
		assertFalse(b.done_loading_image);
	}
	
	// stop() then start(): a new thread runs and skips the image wait
	@Test
	public void restart() throws Exception {
		page(still);
		drawn();
		Thread first = b.ballm;
		b.stop();
		first.join(1000);
		assertFalse(first.isAlive());
		b.done_loading_image = false;
		b.gfx[0].fillRect(0, 0, 300, 300);
		b.start();
		Thread.sleep(300);
		assertNotSame(first, b.ballm);
		assertEquals(0xffffff, rgb(0, 134, 134));
	}
}
