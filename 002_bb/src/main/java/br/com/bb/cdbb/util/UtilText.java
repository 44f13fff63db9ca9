/*
 * Holds one string and turns it into fixed-width, masked or split forms for record-style and
 * display text. Each constructor fills the field text, from raw bytes read one per char, from a
 * string, or from a number formatted through a digit mask. The instance methods then read that
 * field without changing it and return new strings, arrays or vectors. The static helpers work
 * only on their arguments, and getTxtAreaSize uses a Swing text area to measure a block of text.
 */
package br.com.bb.cdbb.util;

import java.awt.Dimension;
import java.awt.Font;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JTextArea;

public class UtilText {

  /**
   * Stays null after the no-argument constructor, so every instance method that reads it needs one
   * of the other constructors first.
   */
  private String text = null;

  public UtilText() {
    super();
  }

  public UtilText(final byte[] text) {
    final StringBuffer buf = new StringBuffer();
    for (int i = 0; i < text.length; i++) {
      // Negative bytes are shifted by 256 so each byte maps to a char in 0..255, as ISO-8859-1
      // would; a zero byte is not shifted and stays char 0.
      if (text[i] >= 0) {
        buf.append((char) text[i]);
      } else {
        buf.append((char) (text[i] + 256));
      }
    }
    // This constructor adds a trailing blank to the converted text; the range constructor below
    // does not.
    this.text = buf.toString() + " ";
  }

  public UtilText(final byte[] txt, final int inx, final int numBytes) {
    final StringBuffer buf = new StringBuffer();

    // Reads the numBytes bytes from txt[inx] through txt[inx + numBytes - 1], with the same 0..255
    // mapping as the constructor above.
    for (int i = inx; i < numBytes + inx; i++) {
      if (txt[i] >= 0) {
        buf.append((char) txt[i]);
      } else {
        buf.append((char) (txt[i] + 256));
      }
    }
    text = buf.toString();
  }

  public UtilText(final String text) {
    this.text = text;
  }

  public UtilText(final String value, final String mask) {
    // --- Calcular a quantidade de decimais
    final double d = Double.parseDouble(value.trim());
    // nInt counts the 'Z' and '9' slots before the comma, and nDec counts every mask char after
    // it; a mask without a comma leaves both at zero.
    int nInt = 0, nDec = 0;
    final int inx = mask.indexOf(',');
    if (inx >= 0) {
      for (int i = 0; i < inx; i++) {
        if (mask.charAt(i) == 'Z' || mask.charAt(i) == '9') {
          ++nInt;
        }
      }
      nDec = mask.length() - inx - 1;
    }
    text = Utilitarios.doubleToString(d, nInt, nDec, true);
    // The number string from doubleToString is placed into the mask by formatWithMask, with text
    // as its input, so the mask's slot count decides the final width.
    text = formatWithMask(mask) + " ";
  }

  public String adjustLength(final int len) {
    final StringBuffer buf = new StringBuffer(text);

    if (text.length() <= len) {
      while (buf.length() < len) {
        buf.append(" ");
      }
    } else {
      // Text longer than len is cut to its first len chars; shorter text is padded on the right
      // with blanks.
      buf.setLength(len);
    }

    return buf.toString();
  }

  public String adjustLength(final int len, final char chToFill, final boolean rightF) {
    String buf = text;

    if (rightF) {
      while (buf.length() < len) {
        buf += chToFill;
      }
    } else {
      while (buf.length() < len) {
        buf = chToFill + buf;
      }
    }

    // Truncation always keeps the leftmost len chars, even when rightF is false and fill chars
    // were added on the left.
    if (buf.length() > len) {
      final String newBuf = buf.substring(0, len);
      buf = newBuf;
    }

    return buf;
  }

  public int countChar(final char ch) {
    int i = 0;
    for (int inx = 0; inx < text.length(); inx++) {
      if (text.charAt(inx) == ch) {
        i++;
      }
    }
    return i;
  }

  public String deleteChar(final char ch) {
    final StringBuffer buf = new StringBuffer();
    for (int i = 0; i < text.length(); i++) {
      if (text.charAt(i) != ch) {
        buf.append(text.charAt(i));
      }
    }
    return buf.toString();
  }

  public String delLeftZeros() {
    int i = 0;
    // The extra blank stops the scan on an all-zero value; for "0.0", i goes 1, skips '.' to 2,
    // then reaches the blank at 3, so "0" is returned.
    final String padded = text + " ";
    while (padded.charAt(i) == '0') {
      i++;
      // A '.' right after a skipped zero is skipped as well, so "00.5" gives "5".
      if (padded.charAt(i) == '.') {
        i++;
      }
    }
    if (padded.charAt(i) == ' ') {
      return "0";
    } else {
      return padded.substring(i).trim();
    }

  }

  public String formatLine() {
    String word = text.trim();
    if (word.length() > 0) {
      // A line whose last non-blank char is '.' is returned as is and is not justified.
      if (word.charAt(word.length() - 1) == '.') {
        return text;
      }
    }
    StringTokenizer st = new StringTokenizer(text, " ");
    final Vector words = new Vector();
    int numCh = 0;
    while (st.hasMoreTokens()) {
      word = st.nextToken();
      numCh += word.length();
      words.addElement(word);
    }
    if (words.size() < 2) {
      return text;
    }
    final StringBuffer buf = new StringBuffer();
    int i = 0;

    // --- Calcular numero de brancos no inicio
    while (text.charAt(i++) == ' ') {
      buf.append(" ");
    }

    final int tLen = (text.length() + 1) - i;

    final int[] intervals = new int[words.size() - 1];
    for (i = 0; i < intervals.length; i++) {
      intervals[i] = 0;
    }
    // Blanks are handed out one per gap in turn; for "a b  c", tLen 6 and numCh 3 give 3 blanks,
    // the gaps get 2 and 1, and the result is "a  b c".
    int numSp = tLen - numCh;
    while (numSp > 0) {
      for (int n = 0; n < intervals.length; n++) {
        if (numSp > 0) {
          intervals[n]++;
          numSp--;
        }
      }
    }

    for (i = 0; i < words.size(); i++) {
      buf.append((String) words.elementAt(i));
      if (i < intervals.length) {
        for (int m = 0; m < intervals[i]; m++) {
          buf.append(" ");
        }
      }
    }
    st = null;
    return buf.toString();
  }

  public String formatWithMask(final String mask) {
    int numCh = 0;
    for (int i = 0; i < mask.length(); i++) {
      if ((mask.charAt(i) == '9') || (mask.charAt(i) == 'Z')) {
        ++numCh;
      }
    }
    String number = text.trim();
    // The digits are left-padded with zeros to fill every 'Z' and '9' slot; other mask chars are
    // copied through as they stand.
    while (number.length() < numCh) {
      number = "0" + number;
    }

    StringBuffer buf = new StringBuffer();
    int inxNumber = 0;
    int inxMask = 0;
    while (inxMask < mask.length()) {
      if ((mask.charAt(inxMask) == '9') || (mask.charAt(inxMask) == 'Z')) {
        buf.append(number.charAt(inxNumber++));
        inxMask++;
      } else {
        buf.append(mask.charAt(inxMask++));
      }
    }

    // --- Remover zeros adiantados
    if (mask.charAt(0) == 'Z') {
      inxMask = 0;
      inxNumber = 0;

      while ((inxMask < mask.length()) && (buf.charAt(inxNumber) == '0') && (mask.charAt(inxMask) == 'Z')) {
        inxNumber++;
        inxMask++;
        // A separator right after a dropped zero is dropped with it, so no comma or dot is left at
        // the front.
        if (inxMask < mask.length() && mask.charAt(inxMask) != 'Z' && mask.charAt(inxMask) != '9') {
          inxMask++;
          inxNumber++;
        }
      }
      final StringBuffer wBuf = new StringBuffer();
      while (inxNumber < buf.length()) {
        wBuf.append(buf.charAt(inxNumber++));
      }
      buf = new StringBuffer(wBuf.toString());
    }

    String result = buf.toString();
    while (result.length() < mask.length()) {
      result = " " + result;
    }
    return result;
  }

  public String getAlphaText() {
    final String trimmed = text.trim();

    final StringBuffer buf = new StringBuffer();

    for (int i = 0; i < trimmed.length(); i++) {
      // Keeps only chars that Java allows inside an identifier (letters, digits, '_', '$' and
      // similar), after trimming the text.
      if (Character.isJavaIdentifierPart(trimmed.charAt(i))) {
        buf.append(trimmed.charAt(i));
      }
    }

    return buf.toString();
  }

  public static double getMoneyAsDouble(final String text) {
    final String trimmed = text.trim();
    if (trimmed.compareTo("") == 0) {
      return 0.0;
    }

    final StringBuffer buf = new StringBuffer();

    for (int i = 0; i < trimmed.length(); i++) {
      final char ch = trimmed.charAt(i);
      // Reads a comma as the decimal point and drops every dot, so "1.234,56" parses as 1234.56;
      // blank input gives 0.0.
      if (ch == ',') {
        buf.append(".");
      } else if (ch != '.') {
        buf.append(ch);
      }
    }

    return Double.parseDouble(buf.toString());
  }

  public String getText() {
    return text;
  }

  public static String[] getTextAsLines(final String text, final int lineLen, final boolean repLF) {
    StringBuffer buf = new StringBuffer();
    if (repLF) {
      for (int i = 0; i < text.length(); i++) {
        if (text.charAt(i) < ' ') {
          buf.append(" ");
        } else {
          buf.append(text.charAt(i));
        }
      }
    } else {
      buf.append(text);
    }

    // The text is padded to a whole number of lines; 25 chars with lineLen 10 become 30 chars and
    // three lines.
    while ((buf.length() % lineLen) != 0) {
      buf.append(" ");
    }

    String newText = buf.toString();

    final int nl = newText.length() / lineLen;
    final String[] result = new String[nl];

    // --- Substituir ' por ´
    buf = new StringBuffer();
    for (int i = 0; i < newText.length(); i++) {
      if (newText.charAt(i) == '\'') {
        buf.append("\u00b4");
      } else {
        buf.append(newText.charAt(i));
      }
    }
    // The "***" suffix lies past the last line boundary, so no returned line contains it.
    newText = buf.toString() + "***";

    int inx = 0;
    for (int i = 0; i < nl; i++) {
      result[i] = newText.substring(inx, inx + lineLen);
      inx += lineLen;
    }
    return result;
  }

  public Vector getTextFields(final int[] fieldsLen, final String fldsInfo) throws Exception {
    final Vector result = new Vector();
    String field = null;
    int inx = 0;

    for (int i = 0; i < fieldsLen.length; i++) {
      final int len = fieldsLen[i];
      // Fields are consecutive fixed-width slices of text, each starting where the previous one
      // ended.
      field = text.substring(inx, inx + len);

      if (fldsInfo == null) {
        result.addElement(field);
      } else {
        // With fldsInfo given, a field marked 'F' is skipped, and one marked 'D' is split 4-2-rest
        // with dashes, so "12345678" becomes "1234-56-78".
        if (fldsInfo.charAt(i) != 'F') {
          if (fldsInfo.charAt(i) == 'D') {
            final String dt = field.substring(0, 4) + "-" + field.substring(4, 6) + "-" + field.substring(6);
            field = dt;
          }
          result.addElement(field);
        }
      }

      inx += len;
    }
    return result;
  }

  public int getTextIndex(final String[] values) {
    int i = -1;
    try {
      // Case-insensitive linear search; when no value matches, the index runs past the array and
      // the caught exception yields -1.
      while (text.compareToIgnoreCase(values[++i]) != 0) {
      }
    } catch (final Exception e) {
      return -1;
    }
    return i;
  }

  public String getTextNoMask(final String mask) {
    final StringBuffer buf = new StringBuffer();
    for (int i = 0; i < mask.length(); i++) {
      if (mask.charAt(i) == '_') {
        // Keeps the chars of text at the positions where the mask has '_', so the mask and text
        // must line up char for char.
        buf.append(text.charAt(i));
      }
    }
    return buf.toString();
  }

  public String[] getTokens(final String delimiter) {
    StringTokenizer st = new StringTokenizer(text, delimiter);
    final Vector tokens = new Vector();
    while (st.hasMoreTokens()) {
      tokens.addElement(st.nextToken());
    }
    final String[] wk = new String[tokens.size()];
    for (int i = 0; i < tokens.size(); i++) {
      wk[i] = (String) tokens.elementAt(i);
    }
    st = null;
    return wk;
  }

  /**
   * Retorna, para cada token: Chave 0 - string vazia se o valor for valido (data valida, inteiro ou decimal convertido,
   * alfanumerico nao vazio), senao null. Chave 1 - o valor extraido (inteiro ou decimal convertido, se valido).
   */
  public String[][] getTokens(final String inputLine, final int[][] tokenInfo) {
    int[] begin = new int[tokenInfo.length];
    int[] len = new int[tokenInfo.length];
    int[] type = new int[tokenInfo.length];
    int totLen = 0;
    // Each tokenInfo row holds a 1-based start, a length and a type code; the lengths are summed
    // to decide how far the line is padded.
    for (int i = 0; i < tokenInfo.length; i++) {
      totLen += tokenInfo[i][1];
      begin[i] = tokenInfo[i][0] - 1;
      len[i] = tokenInfo[i][1];
      type[i] = tokenInfo[i][2];
    }

    final int DATA = 0;
    final int INTEIRO = 1;
    final int DECIMAL = 2;
    final int ALFA = 3;
    String line = inputLine;
    // Padding reaches only the sum of the lengths, not the last token's end, so a token placed
    // beyond that sum fails its substring and is handled below.
    while (line.length() < totLen) {
      line += " ";
    }

    String wk = null;
    UtlrDatas_Dt dt = new UtlrDatas_Dt();
    final String[][] retorno = new String[tokenInfo.length][2];
    try {
      for (int i = 0; i < tokenInfo.length; i++) {
        try {
          wk = line.substring(begin[i], begin[i] + len[i]).trim();
          retorno[i][1] = wk;
        } catch (final Exception e) {
          // If the substring fails, wk is set blank, so the type check below does not mark the
          // token as valid.
          wk = "";
          retorno[i][1] = "";
        }
        // Key 0 is set only when parsing succeeds, so an invalid integer, decimal or date token
        // keeps key 0 as null and key 1 as the raw trimmed text.
        if (type[i] == INTEIRO) {
          try {
            retorno[i][1] = "" + Integer.parseInt(wk);
            retorno[i][0] = "";
          } catch (final Exception e) {
          }
        } else if (type[i] == DECIMAL) {
          try {
            retorno[i][1] = "" + Double.parseDouble(wk);
            retorno[i][0] = "";
          } catch (final Exception e) {
          }
        } else if (type[i] == DATA) {
          if (UtlrDatas_Dt.isDataValida(wk)) {
            retorno[i][0] = "";
          }
        } else if (type[i] == ALFA) {
          retorno[i][0] = (wk.compareTo("") != 0) ? "" : null; // se em branco não gera mensagem
          retorno[i][1] = wk;
        }
      }
      begin = type = len = null;
      wk = null;
      dt = null;
      return retorno;
    } catch (final Exception e) {
    }
    return retorno;
  }

  public String[] getTokensDel(final String delimiter) {
    // Passing true makes every delimiter a token of its own, so "a,b" with "," gives "a", "," and
    // "b".
    StringTokenizer st = new StringTokenizer(text, delimiter, true);

    final Vector tokens = new Vector();
    while (st.hasMoreTokens()) {
      tokens.addElement(st.nextToken());
    }
    final String[] wk = new String[tokens.size()];
    for (int i = 0; i < tokens.size(); i++) {
      wk[i] = (String) tokens.elementAt(i);
    }
    st = null;
    return wk;
  }

  public static String replaceChar(final String target, final char oldChar, final char newChar) {
    final StringBuffer buf = new StringBuffer();
    for (int n = 0; n < target.length(); n++) {
      if (target.charAt(n) == oldChar) {
        buf.append(newChar);
      } else {
        buf.append(target.charAt(n));
      }
    }
    return buf.toString();
  }

  public Dimension getTxtAreaSize(final String txt) {
    Dimension dim;

    if (txt == null) {
      dim = new Dimension(0, 0);
    } else {
      JTextArea textArea = new JTextArea(txt);
      textArea.setWrapStyleWord(true);
      int columns = 0;
      int rows = 1;
      // StringTokenizer skips empty lines, so rows is one more than the count of non-empty lines,
      // and columns is the length of the longest line.
      StringTokenizer st = new StringTokenizer(txt, "\n");
      while (st.hasMoreTokens()) {
        ++rows;
        final String line = st.nextToken();
        if (line.length() > columns) {
          columns = line.length();
        }
      }
      st = null;
      textArea.setColumns(columns);
      textArea.setFont(new Font("dialog", Font.PLAIN, 12));
      textArea.setLineWrap(true);
      // Each column is sized at 7 pixels and each row at 17; for "ab\ncde", 3 columns and 3 rows
      // give 21 by 51, and the margins below make it 27 by 55.
      textArea.setSize(columns * 7, rows * 17);
      dim = textArea.getSize();
      dim.height += 4;
      dim.width += 6;
      textArea = null;
    }
    return dim;
  }
}
