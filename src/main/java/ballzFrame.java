import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Iterator;

// The frame that hosts the applet outside a browser, as its stub and context
public class ballzFrame extends Frame implements AppletStub, AppletContext {
	
	Applet applet;
	
	// Show the applet at its size, and stop, start or end it as the window goes
	public ballzFrame(Applet a, int width, int height) {
		super(a.getAppletInfo());
		applet = a;
		a.setStub(this);
		a.setPreferredSize(new Dimension(width, height));
		add(a);
		pack();
		setVisible(true);
		addWindowListener(new WindowAdapter() {
			public void windowIconified(WindowEvent e) { applet.stop(); }
			public void windowDeiconified(WindowEvent e) { applet.start(); }
			public void windowClosing(WindowEvent e) { System.exit(0); }
		});
	}
	
	// The folder that holds ballz.class
	public URL getCodeBase() {
		return ballz.class.getProtectionDomain().getCodeSource().getLocation();
	}
	
	// Load an image through the AWT Toolkit
	public Image getImage(URL url) {
		return Toolkit.getDefaultToolkit().createImage(url);
	}
	
	// A standalone run has no <param> tags
	public String getParameter(String name) { return null; }
	
	public AppletContext getAppletContext() { return this; }
	public boolean isActive() { return true; }
	public URL getDocumentBase() { return null; }
	public void appletResize(int width, int height) { }
	public AudioClip getAudioClip(URL url) { return null; }
	public Applet getApplet(String name) { return null; }
	public Enumeration<Applet> getApplets() { return null; }
	public void showDocument(URL url) { }
	public void showDocument(URL url, String target) { }
	public void showStatus(String status) { }
	public void setStream(String key, InputStream stream) { }
	public InputStream getStream(String key) { return null; }
	public Iterator<String> getStreamKeys() { return null; }
}
