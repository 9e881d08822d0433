package app.content;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import q5.m2_2;

public class XmlFileWriter {
    public static XmlFileWriter MODULE$;

    static {
        new XmlFileWriter();
    }

    public XmlFileWriter() {
        MODULE$ = this;
    }

    /**
     * Returns m2_2.h() on success and m2_2.e() with the IOException on failure. useResource
     * rethrows write and close IOExceptions unchanged, so they land in this catch too.
     */
    public j6.c_2<Throwable, h6.w_2> writeXmlFile(File file, StringResources metadata) {
        t6.g_2 doc = MetadataParser.MODULE$.serialize(metadata);

        t6.w_2 printer = new t6.w_2(10000, 2);
        String text = printer.j(doc,printer.l());

        try {
            FileWriter writer = new FileWriter(file);
            // The header and body go out in one write, and useResource closes the writer.
            ResourceUtils.MODULE$.useResource(writer, new XmlWriterFunction(text, "<?xml version='1.0' encoding='UTF-8' ?>\n"));
            return m2_2.MODULE$.h().a(h6.w_2.b);
        } catch (IOException e) {
            return m2_2.MODULE$.e().a(e);
        }



    }

    /**
     * Like writeXmlFile, but writes the content exactly as given, with no header.
     */
    public j6.c_2 writeTextFile(File file, String content) {

        try {
            FileWriter writer = new FileWriter(file);
            ResourceUtils.MODULE$.useResource(writer, new StringWriterFunction(content));
            return m2_2.MODULE$.h().a(h6.w_2.b);
        } catch (IOException e) {
            return m2_2.MODULE$.e().a(e);
        }
    }
}
