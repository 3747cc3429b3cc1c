/*
 * Starts the chart module, prints what it offers for registration, then fills a clone of the
 * registered "CC" collection from the XML file named by the first argument. The remaining
 * name=value arguments become calculator parameters. The collection turns them into a painter
 * sized 640 x 420, and the painter's selected chart is painted into an ARGB image that is saved as
 * a PNG at the second argument. The module has to be started before the "CC" lookup, because the
 * collection description is the one the module registered.
 */
package example;

import com.fr.base.Style;
import com.fr.base.chart.BaseChartCollection;
import com.fr.base.chart.BaseChartPainter;
import com.fr.chart.module.ChartModule;
import com.fr.script.Calculator;
import com.fr.stable.bridge.StableFactory;
import com.fr.stable.fun.Service;
import com.fr.stable.web.WebletCreator;
import com.fr.stable.xml.XMLableReader;

import javax.imageio.ImageIO;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Arrays;

/**
 * Plays the host's part: starts the chart module, reads a chart collection file through the "CC"
 * description it registered, and paints the selected chart with the given parameters to a PNG.
 * <p>
 * Arguments: the collection XML file, the PNG file to write, then parameters as name=value.
 */
public class ChartExample {

    private static final int WIDTH = 640;
    private static final int HEIGHT = 420;

    public static void main(String[] args) throws Exception {
        // Both paths are required; with fewer than two arguments the program exits with status 2
        // before it starts the module.
        if (args.length < 2) {
            System.err.println("usage: ChartExample collection.xml out.png [name=value ...]");
            System.exit(2);
        }
        ChartModule module = new ChartModule();
        module.start();
        System.out.println("module: " + module.getInterNationalName());
        for (Service service : module.service4Register()) {
            System.out.println("service: " + service.getClass().getName());
        }
        for (WebletCreator creator : module.webletCreator4Register()) {
            System.out.println("weblet creator: " + creator.getClass().getName());
        }
        System.out.println("web client scripts: " + Arrays.toString(module.getChartFiles4WebClient()));
        System.out.println("IE web client scripts: " + Arrays.toString(module.getChartFiles4IEWebClient()));

        // The XML is read into this clone, not into the registered description object.
        BaseChartCollection collection = (BaseChartCollection) StableFactory.getXMLDescription("CC").clone();
        InputStream in = new FileInputStream(args[0]);
        try {
            XMLableReader.createXMLableReader(in).readXMLObject(collection);
        } finally {
            in.close();
        }

        Calculator calculator = Calculator.createCalculator();
        // Arguments from index 2 on are split at the first '=', so "a=b=c" sets a to "b=c"; for an
        // argument with no '=', indexOf returns -1 and substring throws.
        for (int i = 2; i < args.length; i++) {
            int eq = args[i].indexOf('=');
            calculator.setParameterValue(args[i].substring(0, eq), args[i].substring(eq + 1));
        }
        BaseChartPainter painter = collection.createChartPainterJustTableDataAndDealFormual(calculator, WIDTH, HEIGHT);
        for (int i = 0; i < collection.getChartCount(); i++) {
            System.out.println("chart " + i + ": " + collection.getChartName(i));
        }

        BufferedImage image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        // A null painter leaves the image at its initial all-transparent pixels, and that blank
        // PNG is still written.
        if (painter != null) {
            painter.paint(g, WIDTH, HEIGHT, 96, Style.DEFAULT_STYLE);
        }
        g.dispose();
        ImageIO.write(image, "png", new File(args[1]));
        System.out.println("wrote " + args[1]);
    }
}
