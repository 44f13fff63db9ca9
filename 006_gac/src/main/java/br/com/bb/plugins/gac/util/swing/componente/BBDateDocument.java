package br.com.bb.plugins.gac.util.swing.componente;

import br.com.jalvedor.infra.util.UtilLog;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Keeps the text as a dd/MM/yyyy mask. Every edit strips the slashes, clamps the digits and
 * re-inserts the whole string.
 */
@SuppressWarnings("serial")
public class BBDateDocument extends PlainDocument {

    /**
     * Quantidade máxima que o campo pode conter
     */
    public static final int NUMERO_DIGITOS_MAXIMO = 10;

    public BBDateDocument(){
        super();
    }

    /**
     * Insere apenas dígitos, formatando o texto como data
     *
     * @param offset - info integer describing the position in the document to insert the string
     * @param textoInserido - the string to insert
     * @param atributos - a set of styles for the string
     * @throws BadLocationException metodo de exceção
     */
    public void insertString(int offset, String textoInserido, AttributeSet atributos) throws BadLocationException {

        // The current text still contains its slashes here, so they count toward the 10-character
        // limit.
        String texto = getText(0, getLength());
        // One non-digit anywhere rejects the whole insertion, pasted text included.
        for(int idx = 0; idx < textoInserido.length(); idx++){
            char caracter = textoInserido.charAt(idx);
            if (!Character.isDigit(caracter)){
                return;
            }
        }
        //Valida qnt de digitos
        if(texto.length() < NUMERO_DIGITOS_MAXIMO){
            super.remove(0, getLength());
            texto = texto.replace(".","").replace(",","").replace("/","");
            StringBuffer data = new StringBuffer(texto + textoInserido);
            data = validarData(data);
            // Slashes go in at index 2 and then 5. Typing 1,2,0,5,2,0 shows "1", "12", "12/0",
            // "12/05", "12/052", "12/05/20".
            if(data.length() > 2 ){
                data.insert(2, "/");
            }
            // The second slash appears only from the sixth digit on, when the string is 7 long
            // after the first slash.
            if(data.length() > 6 ){
                data.insert(5, "/");
            }
            super.insertString(0, data.toString(), atributos);
        }
    }

    /**
     * Works on slash-free digits: day at 0-1, month at 2-3, year at 4-7. For example "45" becomes
     * "31", "00" becomes "01", "3104" becomes "3004" and "3002" becomes "2902".
     */
    public StringBuffer validarData(StringBuffer data){
        //Verifica dia
        if(data.length() > 1 ){
        	if(parseInt(data.substring(0, 2)) > 31){
            	data.setCharAt(0, '3');
            	data.setCharAt(1, '1');
            }else if(parseInt(data.substring(0, 2)) == 0){
            	data.setCharAt(0, '0');
            	data.setCharAt(1, '1');
            }
        }
        //Verifica mes
        if(data.length() > 3){
        	if(parseInt(data.substring(2, 4)) > 12){
                data.setCharAt(2, '1');
                data.setCharAt(3, '2');
            }else if(parseInt(data.substring(2, 4)) == 0){
            	data.setCharAt(2, '0');
            	data.setCharAt(3, '1');
            }
            int dia = parseInt(data.substring(0, 2));
            int mes = parseInt(data.substring(2, 4));
            if(dia == 31 && !FazParteDe(mes, new int[]{1,3,5,7,8,10,12})){
                data.setCharAt(0, '3');
                data.setCharAt(1, '0');
            }
            if(mes == 2 && dia > 29){
                data.setCharAt(0, '2');
                data.setCharAt(1, '9');   
            }
            // The year is only known once all 8 digits are in. A year not divisible by 4 turns 29
            // February into 28, e.g. "29022023" becomes "28022023".
            if(data.length() == 8 && dia > 28 && mes == 2){
                int ano = parseInt(data.substring(4, 8));
                if(ano%4 != 0){
                    data.setCharAt(0, '2');
                    data.setCharAt(1, '8');               
                }
            }
        }
        return data;
    }
    private boolean FazParteDe(int mes, int[] meses){
        for(int icnt = 0; icnt < meses.length;icnt++){
            if(meses[icnt] == mes){
                return true;
            }
        }
        return false;
    }
    /**
     * Unparseable input yields 0 after logging, which the callers then treat as day or month 00.
     */
    private int parseInt(String valor){
    	int intValor = 0;
    	try {
			intValor = Integer.parseInt(valor);
		} catch (Exception ex) {
			UtilLog.getLog().debug(ex);
		}
    	return intValor;
    }

    /**
     * Remove o caractere da posição indicada
     *
     * @param offset posição a ser removida
     * @param length tamanho da cadeia de caracteres a ser removido
     * @throws BadLocationException metodo de exceção
     */
    public void remove(int offset, int length) throws BadLocationException {

        // After the removal the mask is rebuilt. Slashes are stripped and the digits go back
        // through insertString, which validates and formats them again.
        super.remove(offset, length);
        String texto = getText(0, getLength());
        texto = texto.replace("/","");
        super.remove(0, getLength());
        insertString(0, texto, null);
    }

    /**
     * Writes straight to the content, bypassing the digit filter, the date formatting and document
     * event notification. Text is stored exactly as given.
     */
    public void setText(String texto) {
        try {
            String textoContent = getText(0, getLength());
            if(textoContent.length() > 0){
                getContent().remove(0, textoContent.length());
            }
            if(texto != null){
                getContent().insertString(0, texto);
            }
        } catch (BadLocationException e) {
            e.printStackTrace();
        }
    }
}
