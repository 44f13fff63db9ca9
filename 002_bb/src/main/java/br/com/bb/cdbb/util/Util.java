package br.com.bb.cdbb.util;

import br.com.bb.cdbb.util.swing.componente.BBJComboBox;
import br.com.bb.cdbb.util.swing.componente.BBJText;
import br.com.bb.cdbb.util.view.BBJFormPopup;
import br.com.jalvedor.infra.util.UtilLog;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

/**
 * Static helpers shared by the screens: field checks, number and date text formatting, JTable
 * lookups, and filling filter maps.
 */
public class Util {

    /**
    * Verifica o Num de Agencia bancaria formatado.
     * Retorna: se num. agencia verificado ok, senao dispara exception.
     */
    public static String verificaAgencia(final String agencia)
                                                              throws Exception {
            String valor = null;

        String titulo = null;
        String mensagem = null;
        String agcnt = null;
        String cc = null;
        String cpfcnpj = null;
            String resultado = "";

            CalculaDigitoVerificador clsdv = new CalculaDigitoVerificador();

            // Only dashes and dots are stripped here; any other non-digit makes the Integer
            // conversion below throw NumberFormatException.
            valor = CalculaDigitoVerificador.tirarTracoPonto(agencia);

            // Blank input after stripping is not an error: the caller gets null, not an exception.
            if (valor.trim().length() == 0) {
                    return null;
                }

        // The prefix is formatted from the number the user typed, and the check digit it produces
        // is read later through getDv().
        agcnt = clsdv.formatarPrefixoAgenciaSemDV(new Integer(valor).intValue());

            resultado = String.valueOf(agcnt);

            // The first four characters of the stripped result are taken as the prefix number, so
            // this assumes the formatted prefix holds at least four digits.
            valor = CalculaDigitoVerificador.tirarTracoPonto(agcnt).substring(0,
                        4);

            // Characters from index 6 on are compared with the digit computed above; any mismatch
            // is reported as one generic exception.
            String dvag = FormatadorNumero.formatarPrefixoAgencia(new Integer(valor).intValue()).substring(6);

            String dvagf = clsdv.getDv();

            if (!dvag.equals(dvagf)) {
                    throw new Exception("Erro na Agência");
                }

            return resultado;
    }

    /** Separa o Nome do Campo da Informacao de Cores do mesmo campo.
     *      Entrada: "nomeCampo~Color[r=0,g,b]"
     *      Saida: String (nomeCampo)
     *                      int [] (cores)
     */
    public static Vector getCampoEcores(final String info) {
            if ((info == null) || (info.length() == 0)) {
                    return null;
            }

            // A missing "~" makes indexOf return -1 and substring throw, so input must contain "~"
            // before the colour part.
            String campo = info.substring(0, info.indexOf("~"));
            int n = info.indexOf("[");
            // Skips "[r=" after the bracket, so tokenizing starts at the red value. For
            // "campo~Color[r=10,g=20,b=30]" the text is "10,g=20,b=30]".
            String txt = info.substring(n + 3);

            int[] kores = new int[3];
            n = -1;

            // The delimiter set is the characters = , ] g b. With the example above this yields
            // the tokens 10, 20, 30.
            StringTokenizer st = new StringTokenizer(txt, "=,]g,b");

            while (st.hasMoreTokens()) {
                    n++;
                    // More than three tokens overflow the three-slot array, and a non-numeric
                    // token fails to parse. Both errors reach the caller.
                    kores[n] = Integer.parseInt(st.nextToken());
            }

            Vector v = new Vector();
            v.add(campo);
            v.add(kores);

            return v;
    }

    /** Separa o Nome do Campo da Informacao de Cores do mesmo campo.
     *      Entrada: String [] ou String [] com valores de campos e cores
     *               associadas a cada componente.
     *               ["nomeCampo1~Color[r=0,g,b]", "nomeCampo2~Color[r=0,g,b]"]
     *
     *      Saida: Uma lista onde cada membro da lista e um vector
     *              de dois membros contendo o nome do campo (String)
     *              e a cor em int []
     */
    public static Vector getCamposEcores(final String[] info) {
            // Any malformed entry turns the whole result into null, not just that entry. An empty
            // or null entry is added as a null element.
            try {
                    Vector res = new Vector();

                    for (int i = 0; i < info.length; i++) {
                            res.add(getCampoEcores(info[i]));
                    }

                    return res;
            } catch (Exception e) {
                    return null;
            }
    }

    /**
    * Retorna o Estado a partir da Unidade Federativa que este estado representa.
    * @param String - Unidade Federativa. Por Exemplo, SP, PR, MG, ...
    * @return String - Estado que a unidade representa. Por Exemplo. Sao Paulo, Parana, Minas Gerais, etc...
    */
   public static String getEstado(String uf) {

	   HashMap estados = new HashMap();
	   estados.put("AC","Acre");
	   estados.put("AL","Alagoas");
	   estados.put("AM","Amazonas");
	   estados.put("AP","Amapá");
	   estados.put("BA","Bahia");
	   estados.put("CE","Ceará");
	   estados.put("DF","Distrito Federal");
	   estados.put("ES","Espírito Santo");
	   estados.put("GO","Goiás");
	   estados.put("MA","Maranhão");
	   estados.put("MG","Minas Gerais");
	   estados.put("MS","Mato Grosso do Sul");
	   estados.put("MT","Mato Grosso");
	   estados.put("PA","Pará");
	   estados.put("PB","Paraíba");
	   estados.put("PE","Pernambuco");
	   estados.put("PI","Piauí");
	   estados.put("PR","Paraná");
	   estados.put("RJ","Rio de Janeiro");
	   estados.put("RN","Rio Grande do Norte");
	   estados.put("RO","Rondônia");
	   estados.put("RR","Roraima");
	   estados.put("RS","Rio Grande do Sul");
	   estados.put("SC","Santa Catarina");
	   estados.put("SE","Sergipe");
	   estados.put("SP","São Paulo");
	   estados.put("TO","Tocantins");

	   // An unknown or null code throws NullPointerException here, since the lookup returns null.
	   return estados.get(uf).toString();
   }
    
    /**
    * Retorna o numero da coluna dada uma tabela.
     * Caso não encontre retorna -1.
     */
    public static int getColumnIndex(final JTable tab, final String colHeader) {
            for (int i = 0; i < tab.getColumnCount(); i++) {
                    // Header names are trimmed before comparison, so padded headers still match.
                    // The match is case-sensitive.
                    String s = tab.getColumnName(i).trim();

                    if (s.compareTo(colHeader) == 0) {
                            return i;
                    }
            }

            return -1;
    }

    /** Coleta todas as linhas selecionadas como CheckBox numa tabela.
     */
    public static int[] getRowsSelected(JTable tab, String colHdr) {
            // If the header is not found, col is -1 and getValueAt fails. Every cell in the column
            // must be non-null.
            int col = getColumnIndex(tab, colHdr);

            Vector temp = new Vector();

            for (int i = 0; i < tab.getRowCount(); i++) {
                    // Only a value equal to Boolean TRUE counts; other objects in the column are
                    // treated as unchecked.
                    if (tab.getValueAt(i, col).equals(new Boolean(true))) {
                            temp.add(i + "");
                    }
            }

            int[] rows = new int[temp.size()];

            for (int n = 0; n < temp.size(); n++) {
                    rows[n] = Integer.parseInt((String) temp.elementAt(n));
            }

            return rows;
    }

    /** Soma das linhas de unida coluna na tabela
     *      Entrada: tabela JTable; Coluna: String; linhas a serem ignoradas
     */
    public static double getSomaCol(final JTable tab, final String colName,
                                    final int[] exceptRows) {
            double soma = 0;
            boolean bad = true;
            int colInx = getColumnIndex(tab, colName);

            for (int i = 0; i < tab.getRowCount(); i++) {
                    // With null exceptRows, every row is summed.
                    if (exceptRows != null) {
                            bad = false;

                            for (int n = 0; n < exceptRows.length; n++) {
                                    if (i == exceptRows[n]) {
                                            bad = true;

                                            break;
                                    }
                            }

                            if (bad) {
                                    continue;
                            }
                    }

                    String s = tab.getValueAt(i, colInx).toString().trim();

                    StringBuffer aux = new StringBuffer("");

                    // Converts Brazilian number text to Java format: dots are dropped as thousand
                    // separators and the comma becomes the decimal point. For example, "1.234,56"
                    // becomes 1234.56.
                    for (int n = 0; n < s.length(); n++) {
                            if (s.charAt(n) == '.') {
                                    continue;
                            } else if (s.charAt(n) == ',') {
                                    aux.append(".");
                            } else
                                aux.append(s.charAt(n));
                    }

                    soma += Double.parseDouble(aux.toString());
            }

            return soma;
    }

    /** Retorna o conteudo de uma celula (JTable).
     */
    public static String getSelectedColContent(final JTable tab,
                                               final String colName) {
            int colInx = getColumnIndex(tab, colName);

            int row = tab.getSelectedRow();

            return tab.getValueAt(row, colInx).toString().trim();
    }

    /** Verifica se uma String contem determinado caracter.
     */
    public static boolean stringContainsChar(final char ch, final String s) {
            for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == ch) {
                            return true;
                    }
            }

            return false;
    }

    /** Valida uma String de nome de pessoa ou de Instituicao
     *      Entrada: String (nome); Permissoes (letra; numero;
     *               especial (-._); Caracteres especiais Permitidos
     *      Saida: Mensagem de erro ou String vazia se tudo ok.
     */
    public static String checkNome(final String nome, final String permissoes,
                                   final String cespPerm) {
            String s = nome.trim();

            // The empty check uses the trimmed text, but the later checks use the untrimmed name,
            // so leading spaces count toward the length.
            if (s.compareTo("") == 0) {
                    return "Campo vazio";
            }

            // Only uppercase A-Z passes this check; lowercase and accented first letters are
            // rejected.
            if (permissoes.indexOf("L") >= 0) { // O primeiro caracter deve ser letra
                    char ch = s.charAt(0);

                    if ((ch < 'A') || (ch > 'Z')) {
                            return "Primeiro caracter não é Letra";
                    }
            }

            // The length is checked after the first-letter rule, so a short name with a bad first
            // character reports the letter error first.
            if (nome.length() < 3) {
                    return "Mínimo é de 3 caracteres";
            }

            if (permissoes.indexOf("N") >= 0) { // Nao permite numeros
                    for (int i = 0; i < nome.length(); i++) {
                            if ((nome.charAt(i) >= '0') &&
                                        (nome.charAt(i) <= '9')) {
                                    return "Números não são permitidos";
                            }
                    }
            }

            if (permissoes.indexOf("X") >= 0) { // X = letra ou numero o primeiro caracter

                    char ch = nome.charAt(0);

                    if (!((ch >= 'A') && (ch <= 'Z'))) {
                            if (!((ch >= '0') && (ch <= '9'))) {
                                    return "Primeiro caracter deve ser LETRA ou NÚMERO";
                            }
                    }
            }

            if (cespPerm != null) { // nao permite caracteres especiais juntos e sozinhos

                    // Fails on any two adjacent characters that both appear in cespPerm. For
                    // example, "A-.B" is rejected when cespPerm is "-._".
                    for (int i = 0; i < (nome.length() - 1); i++) {
                            if (stringContainsChar(nome.charAt(i), cespPerm) &&
                                        stringContainsChar(nome.charAt(i + 1),
                                                           cespPerm)) {
                                    return "Não são permitidos Caracteres Especiais consecutivos";
                            }
                    }

                    StringTokenizer st = new StringTokenizer(nome, " ");

                    while (st.hasMoreTokens()) { // nao permite especial sozinho

                            s = st.nextToken().trim();

                            if (s.length() > 0) {
                                    boolean ok = false;

                                    // A word passes if it has at least one character outside
                                    // cespPerm, so a word made only of special characters is
                                    // rejected.
                                    for (int n = 0; n < s.length(); n++) {
                                            if (stringContainsChar(s.charAt(n),
                                                                       cespPerm) == false) {
                                                    ok = true;
                                            }
                                    }

                                    if (!ok) {
                                            return "Nome inválido";
                                    }
                            }
                    }

                    return "";
            }

            return "";
    }

    /** Valida uma String de nome de pessoa ou de Instituicao
     *      Entrada: String (nome); Permissoes (letra; numero;
     *               especial (-._); Caracteres especiais Permitidos
     *               max : Maximo de Palavras; min : Minimo de Palavras
     *      Saida: Mensagem de erro ou String vazia se tudo ok.
     */
    public static String checkNome(final String nome, final String permissoes,
                                   final String cespPerm, final int min,
                                   final int max) {
            String s = checkNome(nome, permissoes, cespPerm);

            if (s.compareTo("") != 0) {
                    return s;
            }

            // A word count outside the range min to max is rejected. The message text uses min
            // and max.
            StringTokenizer st = new StringTokenizer(nome, " ");

            if ((st.countTokens() < min) || (st.countTokens() > max)) {
                    if (min == max) {
                            return "Não é permitido mais de um nome";
                    } else {
                            return "Quantidade de nomes permitidos: " + min +
                                    " - " + max;
                    }
            }

            return "";
    }

    /** Valida uma String de identificador, tipo de Titular/Participante.
     */
    public static String checkIdentificador(final String id) {
            // An identifier must be one word of at least 3 characters, start with an uppercase
            // letter, and have no doubled or standalone "-", "." or "_".
            return checkNome(id, "L", "-._", 1, 1);
    }

    /**
    *
     * Mostra um pequeno dialogo com mensagem e opcoes Sim e Nao.
     * @param thiz A tela que chamou. Pode ser algum componente de dentro da tela.
     * @param msg  Mensagem a ser mostrada.
     * @return JOptionPane.YES_OPTION ou JOptionPane.NO_OPTION.
     */
    public static int sendQuestionMsg(final java.awt.Component thiz, final String msg) {
            Object[] options = { "Sim", "Não" };
            // The return value is the index of the chosen button, which matches YES_OPTION (0) and
            // NO_OPTION (1). Closing the dialog returns CLOSED_OPTION.
            return JOptionPane.showOptionDialog(thiz,
            msg, "Confirme",
            JOptionPane.YES_NO_OPTION,
            JOptionPane.QUESTION_MESSAGE,
            null,     // do not use a custom Icon
            options,  // the titles of buttons
            options[0]); // default button title
    }



    /**
    * formatar uma data
    * @param d Date
    * @return String em formato "dd/MM/yyyy"
    * @exception Throwable
    */
    public static String formatarData(Date d) throws Throwable {

            if (d == null) {
                    // A null date gives a single space, not an empty string, so that is what
                    // appears on screen.
                    return " ";
            }

            Calendar calendario = new GregorianCalendar();

            calendario.setTime(d);

            int ano = calendario.get(Calendar.YEAR);

            // Calendar months are zero-based, hence the +1.
            int mes = 1 + calendario.get(Calendar.MONTH);

            int dia = calendario.get(Calendar.DAY_OF_MONTH);

            String dataFormatada = strZero(String.valueOf(dia), 2) + "/" +
                                   strZero(String.valueOf(mes), 2) + "/" +
                                   strZero(String.valueOf(ano), 4);

            return dataFormatada;

    }

    /**
     * Formata uma data com o padrão informado (SimpleDateFormat); data nula dá "".
     */
    public static String formatarData(Date d, String padrao) {
            if (d == null) {
                    return "";
            }
            return new SimpleDateFormat(padrao).format(d);
    }

    /**
     * Recoloca os pontos numa versão guardada sem eles: os dois últimos pares de dígitos são a
     * versão menor e a correção ("10203" dá "1.02.03", "010203" dá "01.02.03"). Com menos de 5
     * dígitos, ou com outro caractere, o texto volta como veio.
     */
    public static String formatarVersao(String versao) {
            if (versao == null || versao.length() < 5 || !versao.matches("\\d+")) {
                    return versao;
            }
            int n = versao.length();
            return versao.substring(0, n - 4) + "." + versao.substring(n - 4, n - 2) + "."
                            + versao.substring(n - 2);
    }

    /**
     * Alinha o texto à direita num campo de comprimento fixo, completando à esquerda com o
     * preenchimento ("7", 3, "0" dá "007"); texto maior que o campo é cortado no comprimento.
     * Texto nulo dá o campo todo preenchido.
     */
    public static String padR(String texto, int comprimento, String preenchimento) {
            StringBuffer campo = new StringBuffer(texto == null ? "" : texto);
            if (campo.length() >= comprimento) {
                    return campo.substring(0, comprimento);
            }
            while (campo.length() < comprimento) {
                    campo.insert(0, preenchimento);
            }
            return campo.substring(campo.length() - comprimento);
    }

    /** formataDecimal
     */
    public static String formataDecimal(String valor) {
            DecimalFormat df = new DecimalFormat("###,##0.00");
            double db = Double.parseDouble(valor);
            return df.format(db);
    }


    /**
    * formatar decimal
    * @param valor long
    * @param nroCasaDecimais int
    * @return String com separadores de "." de 3 em 3 e "," antes das casas decimais
    * @exception Throwable
    */
    public static String formatarDecimal(long valor, int nroCasaDecimais) throws Throwable {

            StringBuffer textoB = new StringBuffer();

            boolean negativo = false;

            if (valor < 0) {
                    negativo = true;
                    // Long.MIN_VALUE stays negative after this negation.
                    valor = valor * -1;
            }

            String temp = String.valueOf(valor);

            // String.valueOf(long) has no dots, so this pass changes nothing.
            temp = tirarPontos(temp);

            textoB.append(temp);

            int i = temp.length();

            // A value with no more digits than the decimal places is padded before the comma is
            // inserted.
            if (i <= nroCasaDecimais) {
                    textoB.insert(0, strZero("", (nroCasaDecimais + 1 - i)));
            }

            if (nroCasaDecimais > 0) {
                    // The comma goes nroCasaDecimais positions from the end. For example, 123456
                    // with 2 places gives "1234,56".
                    textoB.insert(textoB.length() - nroCasaDecimais, ',');
            }

            // Dots are inserted from the right edge of the integer part leftwards. Continuing the
            // example, "1234,56" becomes "1.234,56".
            for (int k = (i - nroCasaDecimais - 3); k > 0; k = k - 3) {
                    textoB.insert(k, '.');
            }

            if (negativo) {
                    textoB.insert(0, "-");
            }

            return textoB.toString();

    }

    /**
    * alinhar a esquerda e preencher com "0"
    * @param valor String
    * @param comprimento int
    * @return valor String
    * @exception Throwable
    */
    public static String strZero(String valor, int comprimento) throws Throwable {

            String retorno = "0";

            if (valor == null) {
                    valor = "";
            }

            valor = valor.trim();

            // Longer input is not cut; it is rejected with a Throwable.
            if (valor.length() > comprimento) {
                    throw new Throwable("O valor " + valor + " tem mais de " +
                                        comprimento +
                                        " dígitos. Não foi possível alinhar.");
            }

            retorno = valor;

            for (int i = 0; i < (comprimento - valor.length()); i++) {
                    retorno = "0" + retorno;
            }

            return retorno;

    }

    /** Tirar Pontos
    * @param valor String
    * @return String sem os pontos
    * @exception Throwable
    */
    static public String tirarPontos(String valor) throws Throwable {

            if (valor == null) {
                    valor = "";
            }

            int tam = valor.length();

            // The loop is bounded by the original length, which is always enough because each pass
            // removes one dot.
            for (int i = 0; i < tam; i++) {

                    int posPonto = valor.indexOf(".");

                    if (posPonto < 0) {
                            break;
                    }

                    valor = valor.substring(0, posPonto) +
                            valor.substring(posPonto + 1, valor.length());
            }

            return valor;

    }

    /** Tirar Ponto
    * @param valor String
    * @return String sem o primeiro ponto
    */
    static public String tirarPonto(String valor) {
        if (valor == null) {
            return "";
        }

        int i = valor.indexOf(".");
        	if (i>=0){
        		// Only the first dot is removed. For example, "1.234.567" becomes "1234.567".
        		return valor.substring(0, i) + valor.substring(i+1);
        	}else{
        		return valor;
        	}
    }

    /**
    * tirar Virgulas
    * @param valor String
    * @return String sem as virgulas
    * @exception Throwable
    */
    static public String tirarVirgula(String valor) throws Throwable {

            if (valor == null) {
                    valor = "";
            }

            int tam = valor.length();

            for (int i = 0; i < tam; i++) {

                    int posPonto = valor.indexOf(",");

                    if (posPonto < 0) {
                            break;
                    }

                    valor = valor.substring(0, posPonto) +
                            valor.substring(posPonto + 1, valor.length());
            }

            return valor;

    }

    /** trocarVirgulasPorPontos
    */
    static public String trocarVirgulaPorPont(String valor) throws Throwable {
            // replaceAll takes a regular expression; a comma has no special meaning there, so this
            // is a plain replacement.
            return valor.replaceAll(",", ".");
    }


    /** formatadaData
     */
    public static String formatadaData(String aaaammdd) {
            // Expects "aaaammdd" or a 10-character form with separators at positions 4 and 7, such
            // as "2000-01-31". Any other length is read as the compact form.
            if (aaaammdd == null || aaaammdd.trim().compareTo("") == 0)
                  return "";

            String strYEAR = aaaammdd.substring(0, 4);

            int len = aaaammdd.length();

            String strMONTH = (len == 10) ? aaaammdd.substring(5, 7) :
                              aaaammdd.substring(4, 6);

            String strDAY = (len == 10) ? aaaammdd.substring(8).trim() :
                            aaaammdd.substring(6).trim();
            
            return strDAY + "/" + strMONTH + "/" + strYEAR;
    }

    /**
    * Completa uma string a esquerda com o(s) caracter(es) do array
    * @param str - A string que sera completada
    * @param tamanho - Tamanho que a string deve ter
    * @param caracters - Array com o(s) caracter(es) que serao usados para completar
    * @return A string str completa a esquerda com o array de caracteres
    */
   public static String completaStringEsq(String str, int tamanho, char[] caracters){
   	StringBuffer strBuffer = new StringBuffer(str);
   	boolean aspasRetiradas = false;
   	// Verifica e retira '' do valor, caso tenha e posteriormente devolve ao final do método
   	if ((strBuffer.toString().charAt(0) == '\'') && (strBuffer.toString().charAt(strBuffer.toString().length() - 1) == '\'')) {
   		strBuffer.deleteCharAt(strBuffer.toString().length() - 1);
   		strBuffer.deleteCharAt(0);
   		aspasRetiradas = true;
   	}

   	// Each pass prepends the whole array, or only the needed prefix of it. For example, "7" padded
   	// to 4 with {'0'} becomes "0007".
   	while(strBuffer.length() < tamanho){
   		int len = 0;
   		// An empty caracters array never lengthens the buffer, so this loop would not end.
   		if (tamanho - strBuffer.length() >= caracters.length)
   			len = caracters.length;
   		else
   			len = tamanho - strBuffer.length();

   		strBuffer.insert(0, caracters, 0, len);
   	}

   	// Coloca novamente os caracteres ''
   	if(aspasRetiradas){
   		strBuffer.insert(0,'\'');
   		strBuffer.append('\'');
   	}

   	return strBuffer.toString();
   }

   
   public static void alinharColunasTabela(JTable tabela, DefaultTableModel model,
           int posicaoColuna, int tipoAlinhamento) {

   	DefaultTableCellRenderer alinhamento = new DefaultTableCellRenderer();

   	// 0 centres, 1 left-aligns, 2 right-aligns; any other code leaves the renderer's default
   	// alignment. The model parameter is not read.
   	switch(tipoAlinhamento) {
           case 0:
           	alinhamento.setHorizontalAlignment(SwingConstants.CENTER);
               break;
           case 1:
               alinhamento.setHorizontalAlignment(SwingConstants.LEFT);
               break;
           case 2:
               alinhamento.setHorizontalAlignment(SwingConstants.RIGHT);
               break;
       }

   	TableColumn tc = tabela.getColumnModel().getColumn(posicaoColuna);
   	tc.setCellRenderer(alinhamento);
   }

    public static void putMap(HashMap map, String controle, int valor){
        // Zero is treated as "no filter" and stored as a null value, and it does not mark the map.
        if (valor != 0){
            map.put(controle, String.valueOf(valor));
            marcarMap(map);
        }
        else
            map.put(controle, null);
    }

    public static void putMap(HashMap map, String strInicio, Date dtInicio, String strFim, Date dtFim){
        if (dtInicio != null && dtFim != null){
            // Converting to java.sql.Date gives a toString of yyyy-mm-dd. Both dates must be
            // present, or both keys are set to null.
            java.sql.Date dtIncial = new java.sql.Date(dtInicio.getTime());
            java.sql.Date dtFinal = new java.sql.Date(dtFim.getTime());
            map.put(strInicio, dtIncial.toString());
            map.put(strFim, dtFinal.toString());
            marcarMap(map);
        }
        else
        {
            map.put(strInicio, null);
            map.put(strFim, null);
        }
    }

    public static void putMap(HashMap map, BBJText txt, String controle){
        // The untrimmed text is stored; only the emptiness test uses the trimmed text.
        if (!txt.getText().trim().equals("")){
            map.put(controle, txt.getText());
            marcarMap(map);
        }
        else
            map.put(controle, null);
    }

    public static void putMap(HashMap map, BBJComboBox cb, String controle){
        // Index 0 is taken as the "no selection" entry.
        if (cb.getSelectedIndex() != 0){
            map.put(controle, cb.getObjetoSelecionado());
            marcarMap(map);
        }
        else
            map.put(controle, null);
    }

    public static boolean isMapMarcado(HashMap map){
        // The marker key means at least one putMap call stored a real value. It is never removed
        // once set.
        return map.containsKey("existeObjeto");
    }

    public static void marcarMap(HashMap map){
        if (!map.containsKey("existeObjeto"))
            map.put("existeObjeto", "");

    }
    
    /** Converte um double para seu String correspondente */
    public static String converteDoubleAsString (double d) {
        return String.valueOf(d);
    }

    /** Converte um int para seu String correspondente
    */
    public static String converteIntAsString (int i) {
        return String.valueOf(i);
    }
    
	
    public static String completaZeros(int nroZeros, String str){
		// The missing count comes from the trimmed length, but the untrimmed string is returned. A
		// string already long enough is returned unchanged.
		int preenchidos = str.trim().length();
		int faltam = nroZeros - preenchidos;
		String zeros = "";
		for(int i = 0; i < faltam; i++)
			zeros = zeros + "0";
		return zeros + str;
    }

    public static String completaZeros(int nroZeros, int nro){
		String str = String.valueOf(nro);
		int preenchidos = str.trim().length();
		int faltam = nroZeros - preenchidos;
		String zeros = "";
		for(int i = 0; i < faltam; i++)
			zeros = zeros + "0";
		return zeros + str ;
    }
    
    /**
    * Retorna o tempo atual em milisegundos.
    */
   public static long getTimeInMillis(){
   	Calendar cal = GregorianCalendar.getInstance();
       return cal.getTimeInMillis();
   }

    /**
    * Retorna argumentos em forma de vetor de String.
    */
   public static String[] getTokens(String line, String del) {
       String[] res = null;
       int i = -1;
       try {
		StringTokenizer st = new StringTokenizer(line, del);

       	// The array is sized from the raw token count. Tokens that are blank after trimming leave
       	// trailing null slots.
       	res = new String[st.countTokens()];
       	while(st.hasMoreTokens()) {
           String txt = st.nextToken().trim();
           if (!txt.equals("")) {
               i++;
          	   res[i] = txt;
           }
       	}

       	return res;
       } catch(Exception e) {
           UtilLog.getLog().debug(e);
       }
       return res;
   }

   public static long parseLong( String num ) {
   	long result = 0;
   	try {
   	    // Dots are removed first, so "1.234" parses as 1234. Any failure returns 0, the same as an
   	    // input of zero.
   	    result = Long.parseLong( tirarPontos( num ) );
       } catch(NumberFormatException e) {
       } catch(Throwable e) {
       }
       return result;
   }

    /**
    * Converte uma String para inteiro; retorna 0 se nao for numero valido.
    */
   public static int parseInt( String num ) {
   	int result = 0;
   	try {
   	    result = Integer.parseInt( num );
       } catch(NumberFormatException e) {
       }
       return result;
   }

    /**
    * Dada uma String no formato DD/MM/AAAA, retorna o total aproximado em dias
    * (meses de 30 dias e anos de 365 dias).
    */
   public static long getDiasDaData(String data) {
   	StringTokenizer stdt = new StringTokenizer(data, "/");
   	int idia = stdt.hasMoreElements() ? parseInt(stdt.nextToken()) : 0;
       int imes = stdt.hasMoreElements() ? parseInt(stdt.nextToken()) : 0;
       int iano = stdt.hasMoreElements() ? parseInt(stdt.nextToken()) : 0;
       // A rough day count, good only for comparing dates: 30-day months, 365-day years. For
       // example, 15/02/2001 gives 15 + 60 + 365265.
       return idia + imes*30 + iano*365;
   }

   /** Imprimi um relatorio (arquivo JPG) na tela.
   * @param (String) imagem Arquivo a ser exibido
   * Ex: ImprimirRelatorio("/relatorios/ViewManterClientes_Imprimir_ DadosCompletosDoCliente.jpg");
   */
  public static void ImprimirRelatorio(String imagem){
  	ImprimirRelatorio(imagem, null);
  }
  public static void ImprimirRelatorio(String imagem, java.awt.Frame owner){
  	ViewRelatorio view = new ViewRelatorio(owner);
  	// getResource returns null for a missing path; the image path is resolved against the
  	// classpath.
  	final ImageIcon img = new ImageIcon(view.getClass().getResource(imagem));
  	JLabel label = new JLabel(img);
  	JScrollPane scrp = new JScrollPane(label);
  	scrp.setBackground(Color.WHITE);
  	label.setBackground(Color.WHITE);
   	view.add(scrp);
   	view.setPreferredSize(new Dimension(800, 600));
   	view.setSize(new Dimension(800, 600));
  	view.doShow(null);
  }

   /** Representa a Janela de visualizacao de relatorios.
    * Ela e utilisada pelo metodo estatico ImprimirRelatorio(String)
    */
	private static class ViewRelatorio extends BBJFormPopup {
	    public ViewRelatorio(java.awt.Frame owner) throws java.awt.HeadlessException {
	        super(owner);
	        // The popup's header panel and extra use of the confirm button are adapted here: the
	        // header is removed and the button becomes a close button.
	        getJpMain().remove(getJpTesteira());
	    	getBtnSim().setTexto("FECHAR");
	    	getBtnSim().setSize();
	    }
		public int getTipoView() {return 0;}
		public void setTipoView(final int tipoView) {
	    }
	    public void doShow(Map context)
	    {
	        this.setVisible(true);
	    } //end do show

	    public void doClose(Map context) {
	    	this.setVisible(false);
	    }
		public void beforeShow(Map context) {
			return;
		}
	} // end ViewRelatorio

    /**
     * Substitui caracteres diferentes de letras e números
     *
     * @param (String) strVar: Variável sobre a qual os caracteres serão substituídos
     * @return A variável sem os caracteres especiais e em caixa alta
    **/
    public static String substituirCaracteresEspeciais(String strVar){
            String indice = "0";

            String strTexto = strVar.toUpperCase();
            // Comma-separated lists are searched with indexOf, so the comma itself also counts as
            // valid and is kept.
            String strValidos = "0,1,2,3,4,5,6,7,8,9,A,B,C,D,E,F,G,H,I,J,K,L,M,N,O,P,Q,R,S,T,U,V,W,X,Y,Z,-,., ,/";

            String strEspeciais = "Á,À,Ã,Â,Ä,É,È,Ê,Ë,Í,Î,Ï,Ó,Ò,Ô,Õ,Ú,Ù,Ü,Ç,Ñ,|";

            String strSubstitutos = "A,A,A,A,A,E,E,E,E,I,I,I,O,O,O,O,U,U,U,C,N,-";
            String strRetorno = "";

            int tamVar = strTexto.length();
            for (int i = 0; i < tamVar; i++){
                if (strValidos.indexOf(strTexto.substring(i, i+1)) != -1)
                    strRetorno += strTexto.substring(i, i+1);
                else
                {
                    // indexOf gives a position in the comma-joined list. Since both lists have
                    // single characters at even positions, the same position in strSubstitutos
                    // holds the replacement.
                    indice = String.valueOf(strEspeciais.indexOf(strTexto.substring(i, i+1)));
                    if (indice.equals("-1"))
                        strRetorno += " ";
                    else
                        strRetorno += strSubstitutos.substring(Integer.parseInt(indice), Integer.parseInt(indice) + 1);
                }
            }
        return strRetorno;
    }

   public static void main(String[] args){
       ImprimirRelatorio("/relatorios/ViewManterClientes_Imprimir_ DadosCompletosDoCliente.jpg");
   }
   
   public static void saveVectorOfStrAsFile(String fname, Vector s) throws IOException {
       BufferedWriter out = null;

       try {
           out = new BufferedWriter(new FileWriter(fname));

           String line = null;

           for(int i = 0; i < s.size(); i++) {
               line = (String)s.elementAt(i);
               out.write(line);
               out.newLine();
           }
           
           // Not reached if a write fails; the error then goes to the caller.
           out.close();
       } catch(IOException e) {
           throw e;
       }
   }
}
