package example;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import static org.junit.Assert.*;

/** The example paints the selected chart of example/collection.xml to a PNG. */
public class ChartExampleTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void paintsSelectedChart() throws Exception {
        File png = new File(tmp.getRoot(), "c.png");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream old = System.out;
        System.setOut(new PrintStream(out, true));
        try {
            ChartExample.main(new String[]{"example/collection.xml", png.getPath(), "region=East"});
        } finally {
            System.setOut(old);
        }
        assertTrue(out.toString().contains("chart 0: East"));
        BufferedImage img = ImageIO.read(png);
        assertEquals(640, img.getWidth());
        assertEquals(420, img.getHeight());
        int n = 0;
        for (int x = 0; x < 640; x++) {
            for (int y = 0; y < 420; y++) {
                n += img.getRGB(x, y) != img.getRGB(0, 0) ? 1 : 0;
            }
        }
        assertTrue(n > 0);
    }
}
