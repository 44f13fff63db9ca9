/*
 * A text document for date entry that keeps its content as digits shaped into dd/mm/yyyy.
 * insertString accepts a chunk only if every character is a digit, strips the existing separators,
 * appends the new digits, clamps day and month through validarData and re-adds the slashes. remove
 * deletes the range and then re-feeds the remaining digits through insertString, so the text is
 * reformatted after every edit. setText writes straight to the content storage and skips all of
 * this.
 */
package br.com.bb.cdbb.util.swing.componente;

import br.com.jalvedor.infra.util.UtilLog;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class BBDateDocument extends PlainDocument {

		/**
		 * Upper limit on the stored text length, slashes included, as in 10 characters for
		 * "dd/mm/yyyy"; insertString ignores any further input once this length is reached.
		 */
		public static final int NUMERO_DIGITOS_MAXIMO =10;

		/**
		 * The offset argument is ignored: the whole text is rebuilt and written at position 0, so
		 * new digits always land at the end.
		 */
		public void insertString(int offset, String  conteudo, AttributeSet attributes  )throws BadLocationException {

		   String texto = getText(0, getLength());

		   for (int i = 0; i < conteudo.length(); i++) {
		     char c = conteudo.charAt(i);
		     // A chunk with any non-digit is dropped whole, so pasting "01/02" inserts nothing.
		     if (!Character.isDigit(c)) {
		        return;
		     }
		   }
		   if( texto.length() < NUMERO_DIGITOS_MAXIMO) {
		   // super.remove is called rather than this.remove, because the override below would call
		   // insertString again.
		   super.remove(0, getLength());
		     texto = texto.replace(".", "");
		     texto = texto.replace(",", "");
	   		     texto = texto.replace("/", "");
		   
		   StringBuffer s = new StringBuffer(texto + conteudo);
		     s = validarData(s);
		   if ( s.length() > 2) {
		    s.insert(2, "/");
		}  
		   // The check runs after the first slash is added. Six digits "010220" become "01/0220"
		   // (length 7) and then "01/02/20". Five digits stay as "01/022".
		   if ( s.length() > 6) {
		       s.insert(5, "/");
		   }
		     super.insertString(0, s.toString(), attributes);
		}
		}

		/**
		 * Works in place on a slash-free digit buffer and returns the same buffer.
		 */
		public StringBuffer validarData(StringBuffer s){
			if (s.length() > 1) {
			    if (parseInt(s.substring(0, 2)) > 31) {
			    	s.setCharAt(0, '3');
			        s.setCharAt(1, '1');
			    }else if (parseInt(s.substring(0, 2)) == 0){
			        s.setCharAt(0, '0');
			        s.setCharAt(1, '1');
			    }
			}
			// dia and mes are read once after the clamps above and are not refreshed by the later
			// fixes. Example: "31022023" gives 31 to 30, then Feb caps it at 29, then the non-leap
			// year gives "28022023".
			if (s.length() > 3) {
			    if (parseInt(s.substring(2, 4)) > 12) {
			        s.setCharAt(2, '1');
			        s.setCharAt(3, '2');
			    }else if (parseInt(s.substring(2, 4)) == 0){
			        s.setCharAt(2, '0');
			        s.setCharAt(3, '1');
			    }
			    
			    int dia = parseInt(s.substring(0, 2));
			    int mes = parseInt(s.substring(2, 4));
			    
			    if (dia == 31 && !FazParteDe(mes, new int[]{1, 3, 5, 7, 8, 10, 12})){
			        s.setCharAt(0, '3');
			        s.setCharAt(1, '0');
			    }
			    
			    if (mes == 2 && dia > 29){
			        s.setCharAt(0, '2');
			        s.setCharAt(1, '9');
			    }
			    
			    if (s.length() == 8 &&  dia > 28 && mes == 2){
			        int ano = parseInt(s.substring(4, 8));
			        // The year counts as leap only when it divides by 4.
			        if (ano % 4 != 0) {
			            s.setCharAt(0, '2');
			            s.setCharAt(1, '8');
			        }
			    }

			}
			return s;
		}
	    private boolean FazParteDe(int mes, int[] meses) {
	        for (int icnt=0; icnt<meses.length;icnt++){
	            if (meses[icnt] == mes) {
	                return true;
	            }
	        }
	        return false;
	    }
	    
	    /**
	     * An unparsable value is logged at debug level and yields 0, which the checks above treat
	     * as "00".
	     */
	    private int parseInt(String valor) {
	        

	        int valorInt = 0;
	        try {
	        	valorInt = Integer.parseInt( valor );
	        }
	        catch (Exception ex ) {
	        	UtilLog.getLog().debug( ex);
	        }

	        return valorInt;
	    }
	    
	   /**
	    * The remaining text is stripped of slashes and fed back through insertString, which
	    * re-validates it and places the slashes again.
	    */
	   public void remove(int offset, int length)throws BadLocationException {
		   super.remove( offset,  length);
		   String texto = getText(0, getLength());
		     texto = texto.replace("/", "");
		       super.remove(0, getLength());
		       insertString(0, texto,null);
		}

	   
	   /**
	    * Writes through getContent, so no digit check, clamping or slash formatting is applied to
	    * the given text. A BadLocationException is printed and not rethrown.
	    */
	   public void setText(String texto) {
		   String textoContent;
		try {
			textoContent = getText(0, getLength());
			if(textoContent.length()>0){
			     this.getContent().remove(0, textoContent.length());
			        }
			     if (texto != null)
			             this.getContent().insertString(0, texto);
		} catch (BadLocationException e) {
			e.printStackTrace();
		}
	   }
}
