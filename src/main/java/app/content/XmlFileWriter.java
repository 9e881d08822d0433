/*
 * Saves models to disk: writeXmlFile serializes a StringResources through MetadataParser,
 * pretty-prints it and writes it as UTF-8 behind an XML declaration, while writeTextFile writes a
 * plain string. Both report an IOException as Left and Unit as Right; other exceptions propagate.
 */
package app.content;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import scala.package$;
import scala.runtime.BoxedUnit;

public class XmlFileWriter {
    public static XmlFileWriter MODULE$;

    static {
        new XmlFileWriter();
    }

    public XmlFileWriter() {
        MODULE$ = this;
    }

    /**
     * Returns package$.h() on success and package$.e() with the IOException on failure. useResource
     * rethrows write and close IOExceptions unchanged, so they land in this catch too.
     */
    public scala.util.Either<Throwable, scala.runtime.BoxedUnit> writeXmlFile(File file, StringResources metadata) {
        scala.xml.Elem doc = MetadataParser.MODULE$.serialize(metadata);

        // Lines wrap at 10000 characters and each nesting level is indented by 2 spaces.
        scala.xml.PrettyPrinter printer = new scala.xml.PrettyPrinter(10000, 2);
        String text = printer.format(doc,printer.format$default$2());

        try {
            // Opening the file creates or truncates it; a FileNotFoundException here also becomes
            // Left.
            OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8);
            ResourceUtils.MODULE$.useResource(writer, new XmlWriterFunction(text, "<?xml version='1.0' encoding='UTF-8' ?>\n"));
            return package$.MODULE$.Right().apply(BoxedUnit.UNIT);
        } catch (IOException e) {
            return package$.MODULE$.Left().apply(e);
        }



    }

    public scala.util.Either writeTextFile(File file, String content) {

        try {
            // FileWriter encodes with the platform default charset and writes no header, unlike
            // writeXmlFile.
            FileWriter writer = new FileWriter(file);
            ResourceUtils.MODULE$.useResource(writer, new StringWriterFunction(content));
            return package$.MODULE$.Right().apply(BoxedUnit.UNIT);
        } catch (IOException e) {
            return package$.MODULE$.Left().apply(e);
        }
    }
}
