// Stand-in for a browser that hosts applets, which Java 17 no longer has: runs the <applet> of a page
// in ballzFrame, reading only its width, height and <param> tags.
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppletViewer {
	
	// Read the page, then init and start its applet
	public static void main(String[] args) throws Exception {
		String page = new String(Files.readAllBytes(Paths.get(args[0])));
		Map<String, String> params = new HashMap<>();
		Matcher m = find(page, "<param\\s+name=\"?([^\"\\s>]+)\"?\\s+value=\"?([^\"\\s>]*)");
		while (m.find())
			params.put(m.group(1).toLowerCase(), m.group(2));
		ballz b = new ballz();
		new ballzFrame(b, size(page, "width"), size(page, "height")) {
			public String getParameter(String name) { return params.get(name.toLowerCase()); }
		};
		b.init();
		b.start();
	}
	
	// A number attribute of the <applet> tag
	static int size(String page, String name) {
		Matcher m = find(page, "<applet[^>]*\\s" + name + "=\"?(\\d+)");
		m.find();
		return Integer.parseInt(m.group(1));
	}
	
	// Match a pattern in the page, case aside
	static Matcher find(String page, String regex) {
		return Pattern.compile(regex, Pattern.CASE_INSENSITIVE).matcher(page);
	}
}
