// Stand-in for com.sun.xml.parser.ValidatingParser (Sun "Project X" XML parser). Its validity
// errors went to an ErrorHandler the callers never set, so they had no effect; it parses as Parser.
package com.sun.xml.parser;

public class ValidatingParser extends Parser {
}
