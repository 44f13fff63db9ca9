// Stand-in for com.sun.xml.parser.Resolver (Sun "Project X" XML parser): makes the InputSource of a
// file, or of a stream with the charset named in a MIME content type ("text/xml;charset=...").
package com.sun.xml.parser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.xml.sax.InputSource;

public class Resolver {
	public static InputSource createInputSource(File arquivo) throws IOException {
		InputSource in = new InputSource(new FileInputStream(arquivo));
		in.setSystemId(arquivo.toURI().toString());
		return in;
	}

	public static InputSource createInputSource(String contentType, InputStream stream, boolean verificarTipo,
			String esquema) throws IOException {
		InputSource in = new InputSource(stream);
		// Ignores verificarTipo; Project X then rejected non-XML content types.
		int i = contentType == null ? -1 : contentType.toLowerCase().indexOf("charset=");
		if (i >= 0)
			in.setEncoding(contentType.substring(i + 8).replace("\"", "").trim());
		return in;
	}
}
