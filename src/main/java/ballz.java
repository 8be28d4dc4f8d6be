/*
 * Animates a ball image along a path made from two sine and cosine pairs, drawing into four
 * offscreen buffers in turn and copying each to the screen about every 30 ms. init reads
 * parameters, builds the buffers and position tables; start spawns the thread that runs run;
 * imageUpdate raises the flag run waits on before animating. Buffers are filled with background
 * only once in init, so each one keeps every ball drawn into it.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;

public class ballz extends Applet implements Runnable { 
	
	// Default Parameter Values
	boolean isStandalone = false;
	boolean done_loading_image = false, wasstopped = false, alreadydrawn = false;
	int period1 = 200, period2 = 201, period12, period22, div1 = 6, div2 = 4;
	int offset1, offset2, offset3, offset4;
	int wd, ht;
	int[] sinetab, costab, sinetab2, costab2;
	Graphics g;
	Graphics[] gfx = new Graphics[4];
	Image[] frames = new Image[4];
	Image ball;
    Thread ballm = null; 			// it has the Thread that moves the ballz
    
    // Get a parameter value
    public String getParameter(String key, String def) {
    	// When standalone, values come from system properties instead of applet parameters, with
    	// def as the fallback either way.
    	return isStandalone ? System.getProperty(key, def) :
    		(getParameter(key) != null ? getParameter(key) : def);
    }
	
	// Run standalone, parameters from system properties
	public static void main(String[] args) {
		ballz b = new ballz();
		// Must be set before init so every getParameter call reads system properties.
		b.isStandalone = true;
		new ballzFrame(b, 300, 300);
		b.init();
		b.start();
	}
	
	// Construct the applet
	public void init() { 
		
		// Init parameters 
		period1 = Integer.parseInt(getParameter("SINPERIOD", "301"));
		period2 = Integer.parseInt(getParameter("COSPERIOD", "300"));			
		period12 = Integer.parseInt(getParameter("SINPERIOD2", "50"));
		period22 = Integer.parseInt(getParameter("COSPERIOD2", "65"));
		offset1 = Integer.parseInt(getParameter("OFFSET1", "40"));
		offset2 = Integer.parseInt(getParameter("OFFSET2", "0"));		
		offset3 = Integer.parseInt(getParameter("OFFSET3", "7"));
		offset4 = Integer.parseInt(getParameter("OFFSET4", "6"));
		int sinAmp = Integer.parseInt(getParameter("SIN1AMP", "70"));
		int cosAmp = Integer.parseInt(getParameter("COS1AMP", "60"));		
		int sinAmp2 = Integer.parseInt(getParameter("SIN2AMP", "30"));
		int cosAmp2 = Integer.parseInt(getParameter("COS2AMP", "40"));
		int bgc;
		String str = getParameter("bgcolor", "#0");
		// A leading '#' means hex, so the default "#0" gives 0 (black) and "#ff0000" gives
		// 16711680; anything else is read as decimal.
		if (str.charAt(0) == '#') 
			bgc = Integer.parseInt(str.substring(1), 16);
		else
			bgc = Integer.parseInt(str, 10);
		String image = getParameter("image", "ball.gif"); 
					
		// Create images and graphics
		ball = getImage(getCodeBase(), image);
		g = getGraphics();
		wd = size().width;
		ht = size().height;
		
		for (int i = 0; i < frames.length; i++) {
			frames[i] = createImage(wd, ht);
			gfx[i] = frames[i].getGraphics();
			
			gfx[i].setColor(new Color(bgc));
		    gfx[i].fillRect(0, 0, wd, ht);
		}
		
		// Centres a 32-pixel ball: for a 300-wide applet xc is (300-32)/2 = 134.
		int xc = (wd - 32) / 2;
		
		sinetab = new int[period1+2];
		costab = new int[period2+2];
		
		sinetab2 = new int[period12+2];
		costab2 = new int[period22+2];
				
		for (int i = 0; i <= period1 + 1; i++) {
			sinetab[i] = xc;
			// With the defaults (period 301, amplitude 70) entry 0 is 134 and entry 75 is about
			// 134+70 = 204.
			sinetab[i] += Math.round(sinAmp * Math.sin(2*Math.PI / period1 * i));
		}
		
		int yc = ht / 2 - 16;
		
		for (int i = 0; i <= period2 + 1; i++) {
			costab[i] = yc;
			costab[i] += Math.round(cosAmp * Math.cos(2*Math.PI / period2 * i));
		}
		
		// The second, smaller pair is stored as pure offsets and added to the first pair in run.
		for (int i = 0; i <= period12 + 1; i++)
			sinetab2[i] = (int) (sinAmp2 * Math.sin(2*Math.PI / period12 * i));
		
		for (int i = 0; i <= period22 + 1; i++)
			costab2[i] = (int) (cosAmp2 * Math.cos(2*Math.PI / period22 * i));
	}
	
	// Return information about this applet
	public String getAppletInfo() {
		return "Applet Information: " +
			"Created by Zephyrus";
	}
	
	// Get parameter info
	public String[][] getParameterInfo() {
		return null;
	}
	
	// handle image loading
	public boolean imageUpdate (Image picobject, int flags, int xpos, int ypos, int width, int height) { 		
	    // Only an exact ALLBITS flag counts as done; returning false then stops further image
	    // updates.
	    if (flags == ImageObserver.ALLBITS) {
	    	done_loading_image = true;							// do-or-die variable
	    	return false;
	    } else {
	    	done_loading_image = false;
	    	return true;
	    }
	}
	
	public void paint(Graphics g) {
		g.fillRect(0, 0, wd, ht);
		g.setColor(Color.white);
	}
	
	public void start() {														
		if (ballm == null) {
            ballm = new Thread(this); 
            ballm.start(); 
        }   
	}
	
	public void stop() { 
        ballm.stop(); 
        // Clearing the reference lets the next start create a fresh thread.
        ballm = null;
        wasstopped = true;
	}
	
    public void update() {
    }
    	
    public void run() {
    	        
        g.setColor(Color.white);
        g.drawString("Ballmania by Zephyrus", 0, 10);
        g.setColor(Color.red);
        g.drawString("Init OK", 0, 30);
        g.drawString("Loadin' images, wait, plz!", 0, 50);

       	// Either flag ends the wait: alreadydrawn lets a restarted thread skip it.
       	while(!(done_loading_image | alreadydrawn))	{
   			g.drawImage(ball, 0, 70, 32, 32, this);								// just wait for the image
   			
            try {
            	Thread.sleep(30);
            } catch (InterruptedException e)    {}
       	}
       		
       	int by = ball.getHeight(this);
       	int bx = ball.getWidth(this);
       	        
        int ax, ay;
                
        int offx1 = offset1, offx2 = offset2, offx3 = offset3, offx4 = offset4; // to keep offsets
        byte cc = 0;  											// frame counter
        alreadydrawn = true;
        
        for (;;) {

        	// Incremented before use, so frames go to buffers 1, 2, 3, 0 and repeat.
        	cc++; if (cc > 3) cc = 0;
        	        	
        	// Pre-increment then wrap: the default offset1 40 gives index 41 on the first frame
        	// and returns to 0 after 300.
        	offx1 = ++offx1 % period1;
        	offx2 = ++offx2 % period2;
        	offx3 = ++offx3 % period12;
        	offx4 = ++offx4 % period22;
            
            
            // Position is the large-circle table plus the small-circle offset, so the ball loops
            // around a moving centre.
            ax = sinetab[offx1] + sinetab2[offx3];
            ay = costab[offx2] + costab2[offx4];
            
         	gfx[cc].drawImage(ball, ax, ay, bx, by, this);
         	        	
			g.drawImage(frames[cc], 0, 0, wd, ht, this);
        	
            try {
            	Thread.sleep(30);
            } catch (InterruptedException e) { }
        	
        }
    }
	
}
