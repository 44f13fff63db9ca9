/*
 * Formats text typed into a Swing field to fit a mask such as "##.###.###/####-##", where '#'
 * takes a digit, 'A' and '&' take any kept character, and every other mask character is a literal
 * inserted automatically. setMascara stores the mask, sets the length limit to the full mask
 * length and records where each literal sits. Each insertString rebuilds the whole content: it
 * merges the new text, strips everything but digits and listed letters, upper-cases, drops
 * non-digits at '#' slots, re-inserts the literals and cuts to the limit. With alinharDireita the
 * mask is matched from the right end.
 */
package br.com.bb.cdbb.util.swing.componente;

import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class BBMaskDocument extends PlainDocument{

    public static final char MASCARA_NUMERO = '#';
    public static final char MASCARA_LETRA = 'A';
    public static final char MASCARA_CURINGA = '&';


    private String mascara   = "";
    private int maxChars = 0;
    /**
     * Parallel arrays: posicMaskChars[i] is the index in mascara of literal maskChars[i], in
     * left-to-right order; both stay null for a mask with no literals.
     */
    private int[] posicMaskChars = null;
    private char[] maskChars = null;
    private boolean upperCase = true;
    private boolean alinharDireita = false;
    
    
    public BBMaskDocument() {
        this("");
    }
    
	public BBMaskDocument(String mascara) {
        this.setMascara(mascara);
    }
	
	
    /**
     * Inserts are ignored once the content, literals included, has maxChars characters. Otherwise
     * the old content is cleared and the result is written back from offset 0, so offs only
     * decides where str lands before reformatting. Example, mask "##.###.###/####-##", left
     * aligned, empty field, pasting "1234567": nothing is stripped and '.' goes in at 2 and 6,
     * giving "12.345.67".
     */
    public void insertString(int offs, String str, AttributeSet atributos) throws BadLocationException {

        StringBuffer textoInserido = new StringBuffer(str);
        StringBuffer textoCampo = new StringBuffer(this.getText(0,this.getLength()));

        if (textoCampo.length() < maxChars) {
            super.remove(0,this.getLength());

            textoCampo.insert(offs, textoInserido);

            // Literals already in the field are removed here along with any punctuation in str, so
            // acrescentarMascara can insert them afresh at the right places.
            this.removerCaracteres(textoCampo);

            if (isUpperCase()) {
                textoCampo = new StringBuffer(textoCampo.toString().toUpperCase());
            }

            // Runs before the literals go back, so text index i lines up with slot i of the clean
            // mask.
            this.removerValorInvalido(textoCampo);

            this.acrescentarMascara(textoCampo);

            if (textoCampo.length() > this.getMaxChars()) {
                // Cuts to maxChars characters, the mask length.
                textoCampo.delete(this.getMaxChars(), textoCampo.length());
            }

            super.insertString(0, textoCampo.toString(), atributos);
        }

    }

    /**
     * Checks only '#' slots; 'A' and '&' slots accept any character that survived
     * removerCaracteres.
     */
    private void removerValorInvalido(StringBuffer textoCampo) {
        
    	char maskChar, charAt;
        String mascaraLimpa = this.getMascaraLimpa();
        int posicChar;

        // Right aligned, the last clean-mask slot faces the last character, and the loop stops
        // once a slot's index falls before the start of a shorter text.
        if (isAlinharDireita()) {

            for (int count=mascaraLimpa.length()-1;count>=0;count--) {
                maskChar = mascaraLimpa.charAt(count);

                posicChar = textoCampo.length() - (mascaraLimpa.length()-count);

                if (textoCampo.length() <= posicChar || posicChar <0)
                    return;

                charAt = textoCampo.charAt(posicChar);

                if (maskChar == MASCARA_NUMERO && !Character.isDigit(charAt)) {
                    textoCampo.deleteCharAt(posicChar);
                }
            }
        }
        else {
            for (int count=0;count<mascaraLimpa.length() && textoCampo.length()>count;count++) {
                maskChar = mascaraLimpa.charAt(count);
                charAt = textoCampo.charAt(count);

                if (maskChar == MASCARA_NUMERO && !Character.isDigit(charAt)) {
                    textoCampo.deleteCharAt(count);
                }
            }
        }
    }

    /**
     * Right aligned, each literal is placed by its distance from the mask's end. Example, mask
     * "###.###.###-&" and text "12345": '-' (distance 2) goes in at 5-2+1 = 4, giving "1234-5";
     * then '.' (distance 6) goes in at 6-6+1 = 1, giving "1.234-5"; the first '.' (distance 10) is
     * skipped because the text has only 7 characters.
     */
    private void acrescentarMascara(StringBuffer textoAnterior) {

        int posicaoDireita;

        if (posicMaskChars == null || posicMaskChars.length == 0)
            return;

        if (isAlinharDireita()) {
            for (int count = (posicMaskChars.length-1);count>=0;count--) {
                posicaoDireita = getMascara().length() - posicMaskChars[count];

                if (textoAnterior.length() >= posicaoDireita) {
                    textoAnterior.insert(textoAnterior.length()-posicaoDireita+1,maskChars[count]);
                }
            }
        }
        else {
            for (int count=0;count<posicMaskChars.length;count++) {

                // Left aligned, a literal is added only when the text reaches past its slot, so no
                // trailing literal appears before the next character is typed.
                if (textoAnterior.length() > posicMaskChars[count]) {
                    textoAnterior.insert(posicMaskChars[count],maskChars[count]);
                }

            }
        }

    }

    /**
     * Walks backwards so deleting a character does not shift the ones still to be checked.
     */
    private void removerCaracteres(StringBuffer textoAnterior) {
        char charAt;
        for (int count=textoAnterior.length()-1;count>=0;count--) {
            charAt =  textoAnterior.charAt(count);

            if (!Character.isDigit(charAt) && !isLetra(charAt))
                textoAnterior.deleteCharAt(count);
        }
    }

    /**
     * Only the letters in upperChars, in either case, count as letters; any other letter is
     * removed like punctuation.
     */
    private boolean isLetra(char charAt) {
        String upperChars = "ABCDEFGHIJKLMNOPQRSTUVXZ";

        for (int count=0;count<upperChars.length();count++) {
            if (charAt == upperChars.charAt(count) ||
                charAt == String.valueOf(upperChars.charAt(count)).toLowerCase().charAt(0))
                return true;
        }
        
    
        return false;
    }

    /**
     * Keeps only the '#', 'A' and '&' slots; example: "##.###-#" gives "######".
     */
    public String getMascaraLimpa() {
        StringBuffer mascaraLimpa = new StringBuffer();
        for (int icnt=0;icnt < mascara.length();icnt++) {
            if (mascara.charAt(icnt) == MASCARA_NUMERO ||
                mascara.charAt(icnt) == MASCARA_LETRA ||
                mascara.charAt(icnt) == MASCARA_CURINGA) {
                mascaraLimpa.append(mascara.charAt(icnt));
            }
        }
        return mascaraLimpa.toString();
    }
    

    public void remove(int offset, int length) throws BadLocationException{
        super.remove(offset, length);
    }


    /**
     * Demo window with a right-aligned field for "###.###.###-&" and a left-aligned field for
     * "##.###.###/####-##".
     */
    public static void main(String[] args) {
        SwingUtilities.invokeLater(new Runnable(){
           public void run() {
               JFrame frame = new JFrame("Teste");
               frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
               JTextField numero = new JTextField();
               numero.setHorizontalAlignment(JTextField.LEFT);
               BBMaskDocument mask = new BBMaskDocument("###.###.###-"+MASCARA_CURINGA);
               mask.setAlinharDireita(true);
               numero.setHorizontalAlignment(JTextField.RIGHT);
               numero.setDocument(mask);

               JTextField numero2 = new JTextField();
               numero2.setDocument(new BBMaskDocument("##.###.###/####-##"));
               numero2.setHorizontalAlignment(JTextField.LEFT);
               
               frame.getContentPane().setLayout(new BoxLayout(frame.getContentPane(), BoxLayout.Y_AXIS));
               frame.getContentPane().add(numero);
               frame.getContentPane().add(numero2);
               
               frame.pack();
               frame.setVisible(true);
           }
        });
    }

    public String getMascara() {
        return mascara;
    }

    /**
     * A null mask is treated as empty, which gives a limit of 0; the length check in insertString
     * then accepts no text.
     */
    public void setMascara(String mascara) {
        if (mascara == null)
            mascara = "";

        this.mascara = mascara;
        setMaxChars(this.mascara.length());

        carregarMapaMasks();

    }


    /**
     * The literal count is the mask length minus the clean mask length; example:
     * "##.###.###/####-##" has 18 minus 14 = 4 literals, at indexes 2, 6, 10 and 15.
     */
    private void carregarMapaMasks() {
        int icountMaskChars = getMascara().length() - getMascaraLimpa().length(); 

        if (icountMaskChars > 0) {

            posicMaskChars = new int[icountMaskChars];
            maskChars = new char[icountMaskChars];
            int posicMatriz = 0;

            for (int icnt=0;icnt < mascara.length();icnt++) {
                if (mascara.charAt(icnt) != MASCARA_NUMERO
                    && mascara.charAt(icnt) != MASCARA_LETRA
                    && mascara.charAt(icnt) != MASCARA_CURINGA) {
                    posicMaskChars[posicMatriz] = icnt;
                    maskChars[posicMatriz] = mascara.charAt(icnt);
                    posicMatriz++;
                }
            }
        }
    }

    public int getMaxChars() {
        return maxChars;
    }

    public void setMaxChars(int maxChars) {
        this.maxChars = maxChars;
    }
    public boolean isUpperCase() {
        return upperCase;
    }
    public void setUpperCase(boolean upperCase) {
        this.upperCase = upperCase;
    }

    public boolean isAlinharDireita() {
        return alinharDireita;
    }

    public void setAlinharDireita(boolean alinharDireita) {
        this.alinharDireita = alinharDireita;
    }
}
