/*
 * Computes and checks check digits for ten numeric identifier schemes, chosen by the integer codes
 * declared below. calcula sends the digits to one private routine per scheme. Some routines use
 * their own weight tables; DEBCAD, COBRANCA and REFERENCIA fill the number to a fixed width
 * through Util.padR and then reuse the modulo-11 routine. Both verifica overloads cut the trailing
 * check digits off a full number, recompute them through the same routines and compare. The String
 * overload first maps a scheme name to a code and turns every exception into false, whereas the
 * int overload lets exceptions reach the caller.
 */
package br.com.bb.plugins.utilitarios;

import javax.swing.JOptionPane;

public class DigitoVerificador {

    /**
     * Shared by all callers. verifica(String, String) resolves its type into a local value and
     * does not use this field.
     */
    public static int tipo;
    /**
     * Codes 1 to 10 select the scheme in calcula and in verifica(String, int). Zero matches no
     * constant, so a code left at 0 goes to the switch's default branch.
     */
    public static final int CNPJ              = 1;
    public static final int CPF               = 2;
    public static final int CEI               = 3;
    public static final int NIT_PIS_PA        = 4;
    public static final int NB                = 5;
    public static final int COBRANCA          = 6;
    public static final int DEBCAD            = 7;
    public static final int REFERENCIA        = 8;
    public static final int MOD10             = 9;
    public static final int MOD11             = 10;

    /* Calcula o dígito verificador do número prodiro, conforme o parâmetro tipo
       tipo = identifica o tipo de dígito verificador a ser calculado */
    public static String calcula(String numero, int tipo) {

        // Stays empty when no case matches, so an unknown code returns "" once the dialog below
        // has been closed.
        String ret = "";

        switch(tipo) {
            case CNPJ:
                ret = calculaCNPJ(numero);
                break;
            case CPF:
                ret = calculaCPF(numero);
                break;
            case CEI:
                ret = calculaCEI(numero);
                break;
            case NIT_PIS_PA:
                ret = calculaNIT_PIS_PASEP(numero);
                break;
            case NB:
                ret = calculaNB(numero);
                break;
            case COBRANCA:
                ret = calculaNUMERO_TITULO_COBRANCA(numero);
                break;
            case DEBCAD:
                ret = calculaDEBCAD(numero);
                break;
            case REFERENCIA:
                ret = calculaREFERENCIA(numero);
                break;
            case MOD10:
                ret = calculaMOD10(numero);
                break;
            case MOD11:
                ret = calculaMOD11(numero);
                break;
            default:
                // showMessageDialog is modal with a null parent, so the calling thread waits until
                // the user closes it. In a headless JVM it throws HeadlessException, which reaches
                // the caller.
                JOptionPane.showMessageDialog(null, "Opção inválida");
                break;
        }

        return ret;

    }

    /**
     * Weights up to 11 digits, folds the sum down to one digit and returns its complement to 10 as
     * a single digit.
     */
    private static String calculaCEI(String numero) {
        
        try {
            // A Throwable from Util.padR is only printed, and the method carries on with numero as
            // it was passed in.
            numero = Util.padR(numero, 11, "0");
        } catch(Throwable t) {
            t.printStackTrace();
        }

        String primeiroDV = "";
        // The weight table caps the input at 11 digits; a longer string throws
        // ArrayIndexOutOfBoundsException. Any non-digit character throws NumberFormatException
        // from parseInt.
        int[] vetor1 = {7,4,1,8,5,2,1,6,3,7,4};
        int tamanho = numero.length();
        int[] numeros = new int[tamanho];
        int acumulador = 0;
        for(int i = 0; i < tamanho; i++) {
            numeros[i] = Integer.parseInt(numero.substring(i, i + 1));
            acumulador = acumulador + (numeros[i] * vetor1[i]);
        }
        String total = (new Integer(acumulador)).toString();
        String unidade = "";
        String dezena = "";
        // Keeps the last two decimal digits of the weighted sum. A sum below 10 has a single
        // character, so this substring throws StringIndexOutOfBoundsException.
        total = total.substring(total.length() - 2);
        dezena = total.substring(0, 1);
        unidade = total.substring(1, 2);
        // Tens plus units, and then only the last digit of that total is kept. Example: sum 157
        // gives "57", 5+7=12 gives "2", and the DV is 10-2=8.
        int soma = Integer.parseInt(dezena) + Integer.parseInt(unidade);
        unidade = (new Integer(soma)).toString();
        unidade = unidade.substring(unidade.length() - 1);

        // A folded digit of 0 gives DV 0 rather than 10, so the result is always one character.
        if(unidade.equalsIgnoreCase("0"))
            primeiroDV = "0";
        else {
            soma = 10 - Integer.parseInt(unidade);
            primeiroDV = (new Integer(soma)).toString();
        }
        return primeiroDV;
    }

    /**
     * Returns two check digits, each from a weighted sum modulo 11. The second sum also covers the
     * first digit.
     */
    private static String calculaCNPJ(String numero) {
        
        try {
            numero = Util.padR(numero, 12, "0");
        } catch(Throwable t) {
            t.printStackTrace();
        }

        String primeiroDV = "";
        String segundoDV = "";
        // The tables have 12 and 13 weights, so at most 12 input digits fit; the second pass adds
        // one more.
        int[] vetor1 = {5,4,3,2,9,8,7,6,5,4,3,2};
        int[] vetor2 = {6,5,4,3,2,9,8,7,6,5,4,3,2};
        int tamanho = numero.length();
        int[] numeros = new int[tamanho];
        double acumulador = 0;
        for(int i = 0; i < tamanho; i++) {
            numeros[i] = Integer.parseInt(numero.substring(i, i + 1));
            acumulador = acumulador + ((double) numeros[i] * (double) vetor1[i]);
        }
        // The cast applies before %, so the double sum is truncated to int and then reduced modulo
        // 11.
        int resto = (int) acumulador % 11;
        // After subtraction resto lies in 1..11, and both 10 and 11 give "0". Example:
        // 112223330001 has weighted sum 102, 102%11=3, so the first DV is 11-3=8.
        resto = 11 - resto;
        if(resto < 10)
            primeiroDV = (new Integer(resto)).toString();
        else
            primeiroDV = "0";

        // The second pass weights the number with the first DV appended. Continuing the example,
        // 1122233300018 sums to 120, 120%11=10, so the second DV is 1 and the result is "81".
        String numeroCalculoSegundoDV = numero + primeiroDV;
        int tamanhoSegundoCalculo = numeroCalculoSegundoDV.length();
        double acumuladorSegundoCalculo = 0;
        int[] numeros2 = new int[tamanhoSegundoCalculo];
        for(int y = 0; y < tamanhoSegundoCalculo; y++) {
            numeros2[y] = Integer.parseInt(numeroCalculoSegundoDV.substring(y, y + 1));
            acumuladorSegundoCalculo = acumuladorSegundoCalculo + ((double) numeros2[y] * (double) vetor2[y]);
        }
        int restoSegundoCalculo = (int) acumuladorSegundoCalculo % 11;
        restoSegundoCalculo = 11 - restoSegundoCalculo;
        if(restoSegundoCalculo < 10)
            segundoDV = (new Integer(restoSegundoCalculo)).toString();
        else
            segundoDV = "0";
        return primeiroDV + segundoDV;
    }

    /**
     * Same two-pass modulo-11 scheme as calculaCNPJ, with weights from 10 (then 11) down to 2 over
     * at most 9 digits.
     */
    private static String calculaCPF(String numero) {
        
        try {
            numero = Util.padR(numero, 9, "0");
        } catch(Throwable t) {
            t.printStackTrace();
        }

        String primeiroDV = "";
        String segundoDV = "";
        int[] vetor1 = {10,9,8,7,6,5,4,3,2};
        int[] vetor2 = {11,10,9,8,7,6,5,4,3,2};
        int tamanho = numero.length();
        int[] numeros = new int[tamanho];
        double acumulador = 0;
        for (int i = 0; i < tamanho; i++) {
            numeros[i] = Integer.parseInt(numero.substring(i, i + 1));
            acumulador = acumulador + ((double) numeros[i] * (double) vetor1[i]);
        }
        // Example: 111444777 has weighted sum 162 and 162%11=8, so the first DV is 3. The second
        // pass over 1114447773 sums to 204 and 204%11=6, giving DV 5 and the result "35".
        int resto = (int) acumulador % 11;
        resto = 11 - resto;
        if(resto < 10)
            primeiroDV = (new Integer(resto)).toString();
        else
            primeiroDV = "0";

        String numeroCalculoSegundoDV = numero + primeiroDV;
        int tamanhoSegundoCalculo = numeroCalculoSegundoDV.length();
        double acumuladorSegundoCalculo = 0;
        int[] numeros2 = new int[tamanhoSegundoCalculo];
        for(int y = 0; y < tamanhoSegundoCalculo; y++) {
            numeros2[y] = Integer.parseInt(numeroCalculoSegundoDV.substring(y, y + 1));
            acumuladorSegundoCalculo = acumuladorSegundoCalculo + ((double) numeros2[y] * (double) vetor2[y]);
        }
        int restoSegundoCalculo = (int) acumuladorSegundoCalculo % 11;
        restoSegundoCalculo = 11 - restoSegundoCalculo;
        if (restoSegundoCalculo < 10)
            segundoDV = (new Integer(restoSegundoCalculo)).toString();
        else
            segundoDV = "0";
        return primeiroDV + segundoDV;
    }

    /**
     * Fills the number to width 8 through Util.padR and then applies the plain modulo-11 rule of
     * calculaMOD11.
     */
    private static String calculaDEBCAD(String numero) {
        
        try {
            numero = Util.padR(numero, 8, "0");
        } catch(Throwable t) {
            t.printStackTrace();
        }

        String DV = "";
        DV = calculaMOD11(numero);
        return DV;
    }

    /**
     * Luhn-style digit: digits are doubled alternately from the right, and the DV is the distance
     * from the sum up to the next multiple of ten.
     */
    private static String calculaMOD10(String numero) {

        String moduloDv = "";

        int factor = 2;

        // Soma dos dígitos
        int sum = 0;

        int parcial10 = 0;

        // A null input returns "" at once. An empty string skips the loop, so the sum is 0 and the
        // result is "0".
        if (numero != null)
            numero.trim();
        else
            return moduloDv;

        // Walks from the rightmost digit, so the rightmost digit always gets factor 2, whatever
        // the length.
        for (int pos = numero.length() ; pos > 0; pos--){
            parcial10 = Integer.parseInt (numero.substring (pos - 1, pos));
            parcial10 *= factor;
            // Subtracting 9 from a two-digit product equals adding its digits; for example 7*2=14
            // becomes 5.
            if (parcial10 > 9)
                parcial10 -= 9;
            if ( factor == 2 )
                factor = 1;
            else
                factor = 2;
            sum += parcial10;
        }

        // Resultado, abaixo de 10

        int dezena = 0;
        int parcial11 = sum;

        // avança até a próxima dezena
        while( (sum % 10) != 0 ) {
            sum++;
        }

        dezena = sum;

        // Example: for "7", 7*2=14 folds to 5, the next ten is 10 and the DV is 5. For "123",
        // 6+2+2=10 is already a multiple, so the DV is 0.
        parcial11 = dezena - parcial11;
        moduloDv = Integer.toString(parcial11);

        if (moduloDv.equals("10"))
            moduloDv = "0";

        return moduloDv.substring(0,1);
    }

    /**
     * Weights digits from the right with 9, 8, …, 2 repeating, and returns the remainder itself,
     * not 11 minus it.
     */
    private static String calculaMOD11(String numero) {

        int mult = 9;
        int tamanho = numero.length() - 1;
        double sum = 0;

        while (tamanho >= 0) {
            int valor = Integer.parseInt(numero.substring(tamanho, tamanho + 1));
            sum = sum + ((double) valor * (double) mult);
            mult--;
            // When mult reaches 1 it goes back to 9, so the ninth digit from the right again gets
            // weight 9.
            if (mult == 1)
                mult = 9;
            tamanho--;
        }

        // A remainder of 10 becomes "X", and any other remainder is one digit. Example: "123"
        // gives 3*9+2*8+1*7=50, 50%11=6, so the DV is "6". An empty string gives "0".
        int resto = (int) sum % 11;
        if (resto == 10)
            return "X";
        return ((new Integer(resto)).toString() ).substring(0, 1);
    }

    /**
     * Single modulo-11 digit over at most 9 digits with weights 2,9,8,…,2.
     */
    private static String calculaNB(String numero) {
        
        try {
            numero = Util.padR(numero, 9, "0");
        } catch(Throwable t) {
            t.printStackTrace();
        }

        String primeiroDV = "";
        int[] vetor1 = {2,9,8,7,6,5,4,3,2};
        int tamanho = numero.length();
        int[] numeros = new int[tamanho];
        int acumulador = 0;
        for(int i = 0; i < tamanho; i++) {
            numeros[i] = Integer.parseInt(numero.substring(i, i + 1));
            acumulador = acumulador + (numeros[i] * vetor1[i]);
        }
        int total = acumulador % 11;
        // Remainders 0 and 1 give "0", so the result is always one digit. Any other remainder r
        // gives 11-r; for example remainder 4 gives "7".
        if (total != 0 && total != 1){
            total = 11 - total;
            primeiroDV = (new Integer(total)).toString();
        } else
            primeiroDV = "0";
        return primeiroDV;
    }

    /**
     * Same modulo-11 rule as calculaNB, with weights 3,2,9,…,2 over at most 10 digits.
     */
    private static String calculaNIT_PIS_PASEP(String numero) {
        
        try {
            numero = Util.padR(numero, 10, "0");
        } catch(Throwable t) {
            t.printStackTrace();
        }

        String primeiroDV = "";
        int[] vetor1 = {3,2,9,8,7,6,5,4,3,2};
        int tamanho = numero.length();
        int[] numeros = new int[tamanho];
        int acumulador = 0;
        for(int i = 0; i < tamanho; i++) {
            numeros[i] = Integer.parseInt(numero.substring(i, i + 1));
            acumulador = acumulador + (numeros[i] * vetor1[i]);
        }
        int total = acumulador % 11;
        if (total != 0 && total != 1) {
            total = 11 - total;
            primeiroDV = (new Integer(total)).toString();
        } else
            primeiroDV = "0";
        return primeiroDV;
    }

    /**
     * Fills the number to width 13 through Util.padR and then applies calculaMOD11.
     */
    private static String calculaNUMERO_TITULO_COBRANCA(String numero) {
        
        try {
            numero = Util.padR(numero, 13, "0");
        } catch(Throwable t) {
            t.printStackTrace();
        }

        String DV = "";
        DV = calculaMOD11(numero);
        return DV;
    }

    /**
     * Works exactly like the COBRANCA routine: width 13 through Util.padR, then calculaMOD11.
     */
    private static String calculaREFERENCIA(String numero) {
        
        try {
            numero = Util.padR(numero, 13, "0");
        } catch(Throwable t) {
            t.printStackTrace();
        }

        String DV = "";
        DV = calculaMOD11(numero);
        return DV;
    }

    /* Verifica se o número prodiro está correto, confrontando o seu DV com
       o DV calculado, conforme o parâmetro tipo.
       tipo = identifica o tipo de dígito verificador */
    public static boolean verifica(String numero, int tipo) {

        // Becomes true only when the recomputed DV equals the DV taken from numero. Exceptions
        // from substring or from the calcula routines are not caught here.
        boolean ret = false;
        String DV = "";
        String retornoCalcular = "";
        String numeroSemDV = "";

        // CNPJ and CPF take the last two characters as the DV; every other scheme takes only the
        // last one.
        switch(tipo) {

            case CNPJ:
                // A null numero throws NullPointerException here. A string shorter than the DV
                // throws StringIndexOutOfBoundsException.
                DV = numero.substring((numero.length() - 2));
                numeroSemDV = numero.substring(0, numero.length() - 2);
                retornoCalcular = calculaCNPJ(numeroSemDV);
                // equalsIgnoreCase lets a trailing lowercase "x" match the "X" that calculaMOD11
                // returns for remainder 10.
                if(retornoCalcular.equalsIgnoreCase(DV))
                    ret = true;
                break;
            case CPF:
                DV = numero.substring((numero.length() - 2));
                numeroSemDV = numero.substring(0, numero.length() - 2);
                retornoCalcular = calculaCPF(numeroSemDV);
                if(retornoCalcular.equalsIgnoreCase(DV))
                    ret = true;
                break;
            case CEI:
            	DV = numero.substring((numero.length() - 1));
                numeroSemDV = numero.substring(0, numero.length() - 1);
                retornoCalcular = calculaCEI(numeroSemDV);
                if(retornoCalcular.equalsIgnoreCase(DV))
                    ret = true;
                break;
            case NIT_PIS_PA:
                DV = numero.substring((numero.length() - 1));
                numeroSemDV = numero.substring(0, numero.length() - 1);
                retornoCalcular = calculaNIT_PIS_PASEP(numeroSemDV);
                if(retornoCalcular.equalsIgnoreCase(DV))
                    ret = true;
                break;
            case NB:
                DV = numero.substring((numero.length() - 1));
                numeroSemDV = numero.substring(0, numero.length() - 1);
                retornoCalcular = calculaNB(numeroSemDV);
                if(retornoCalcular.equalsIgnoreCase(DV))
                    ret = true;
                break;
            case COBRANCA:
                DV = numero.substring((numero.length() - 1));
                numeroSemDV = numero.substring(0, numero.length() - 1);
                retornoCalcular = calculaNUMERO_TITULO_COBRANCA(numeroSemDV);
                if(retornoCalcular.equalsIgnoreCase(DV))
                    ret = true;
                break;
            case DEBCAD:
                DV = numero.substring((numero.length() - 1));
                numeroSemDV = numero.substring(0, numero.length() - 1);
                retornoCalcular = calculaDEBCAD(numeroSemDV);
                if(retornoCalcular.equalsIgnoreCase(DV))
                    ret = true;
                break;
            case REFERENCIA:
                DV = numero.substring((numero.length() - 1));
                numeroSemDV = numero.substring(0, numero.length() - 1);
                retornoCalcular = calculaREFERENCIA(numeroSemDV);
                if(retornoCalcular.equalsIgnoreCase(DV))
                    ret = true;
                break;
            case MOD10:
                DV = numero.substring((numero.length() - 1));
                numeroSemDV = numero.substring(0, numero.length() - 1);
                retornoCalcular = calculaMOD10(numeroSemDV);
                if(retornoCalcular.equalsIgnoreCase(DV))
                    ret = true;
                break;
            case MOD11:
                DV = numero.substring((numero.length() - 1));
                numeroSemDV = numero.substring(0, numero.length() - 1);
                retornoCalcular = calculaMOD11(numeroSemDV);
                if(retornoCalcular.equalsIgnoreCase(DV))
                    ret = true;
                break;
            default:
                // An unknown code shows the dialog and returns false.
                JOptionPane.showMessageDialog(null, "Opção inválida");
                break;
        }

        return ret;

    }

    /**
     * Verifica se o digito verificador do numero informado é valido.
     * @param numero - número completo, incluindo o dígito verificador
     * @param tipo - DigitoVerificador.CEI | DigitoVerificador.CNPJ | DigitoVerificador.COBRANCA | DigitoVerificador.CPF | DigitoVerificador.DEBCAD | DigitoVerificador.NB | DigitoVerificador.NIT_PIS_PA | DigitoVerificador.REFERENCIA
     * @return true se o digito for valido, senao false
     */
    public static boolean verifica(String numero, String tipo) {

        boolean ret = false;
        String DV = "";
        String retornoCalcular = "";
        String numeroSemDV = "";

        // Zero until a name matches in the chain below; it matches no case, so an unmatched name
        // takes the default branch.
        int codigoTipo = 0;

        try {

            // The result is stored in a local variable, so concurrent calls do not see each
            // other's type, and an unrecognised name falls to the default case.
            if ( tipo.trim().equalsIgnoreCase( "CEI" ) )
                codigoTipo = DigitoVerificador.CEI;
            else
            if ( tipo.trim().equalsIgnoreCase( "CNPJ" ) )
                codigoTipo = DigitoVerificador.CNPJ;
            else
            if ( tipo.trim().equalsIgnoreCase( "COBRANCA" ) )
                codigoTipo = DigitoVerificador.COBRANCA;
            else
            if ( tipo.trim().equalsIgnoreCase( "CPF" ) )
                codigoTipo = DigitoVerificador.CPF;
            else
            if ( tipo.trim().equalsIgnoreCase( "DEBCAD" ) )
                codigoTipo = DigitoVerificador.DEBCAD;
            else
            if ( tipo.trim().equalsIgnoreCase( "NB" ) )
                codigoTipo = DigitoVerificador.NB;
            else
            if ( tipo.trim().equalsIgnoreCase( "NIT_PIS_PA" ) )
                codigoTipo = DigitoVerificador.NIT_PIS_PA;
            else
            if ( tipo.trim().equalsIgnoreCase( "REFERENCIA" ) )
                codigoTipo = DigitoVerificador.REFERENCIA;

            // Each case cuts off the DV and recomputes it exactly as in the int overload, but runs
            // inside the try.
            switch(codigoTipo) {
                case CNPJ:
                    // Example: "11222333000181" splits into DV "81" and base "112223330001", for
                    // which calculaCNPJ returns "81", so the result is true.
                    DV = numero.substring((numero.length() - 2));
                    numeroSemDV = numero.substring(0, numero.length() - 2);
                    retornoCalcular = calculaCNPJ(numeroSemDV);
                    if(retornoCalcular.equalsIgnoreCase(DV))
                        ret = true;
                    break;
                case CPF:
                    DV = numero.substring((numero.length() - 2));
                    numeroSemDV = numero.substring(0, numero.length() - 2);
                    retornoCalcular = calculaCPF(numeroSemDV);
                    if(retornoCalcular.equalsIgnoreCase(DV))
                        ret = true;
                    break;
                case CEI:
                    DV = numero.substring((numero.length() - 1));
                    numeroSemDV = numero.substring(0, numero.length() - 1);
                    retornoCalcular = calculaCEI(numeroSemDV);
                    if(retornoCalcular.equalsIgnoreCase(DV))
                        ret = true;
                    break;
                case NIT_PIS_PA:
                    DV = numero.substring((numero.length() - 1));
                    numeroSemDV = numero.substring(0, numero.length() - 1);
                    retornoCalcular = calculaNIT_PIS_PASEP(numeroSemDV);
                    if(retornoCalcular.equalsIgnoreCase(DV))
                        ret = true;
                    break;
                case NB:
                    DV = numero.substring((numero.length() - 1));
                    numeroSemDV = numero.substring(0, numero.length() - 1);
                    retornoCalcular = calculaNB(numeroSemDV);
                    if(retornoCalcular.equalsIgnoreCase(DV))
                        ret = true;
                    break;
                case COBRANCA:
                    DV = numero.substring((numero.length() - 1));
                    numeroSemDV = numero.substring(0, numero.length() - 1);
                    retornoCalcular = calculaNUMERO_TITULO_COBRANCA(numeroSemDV);
                    if(retornoCalcular.equalsIgnoreCase(DV))
                        ret = true;
                    break;
                case DEBCAD:
                    DV = numero.substring((numero.length() - 1));
                    numeroSemDV = numero.substring(0, numero.length() - 1);
                    retornoCalcular = calculaDEBCAD(numeroSemDV);
                    if(retornoCalcular.equalsIgnoreCase(DV))
                        ret = true;
                    break;
                case REFERENCIA:
                    DV = numero.substring((numero.length() - 1));
                    numeroSemDV = numero.substring(0, numero.length() - 1);
                    retornoCalcular = calculaREFERENCIA(numeroSemDV);
                    if(retornoCalcular.equalsIgnoreCase(DV))
                        ret = true;
                    break;
                case MOD10:
                    DV = numero.substring((numero.length() - 1));
                    numeroSemDV = numero.substring(0, numero.length() - 1);
                    retornoCalcular = calculaMOD10(numeroSemDV);
                    if(retornoCalcular.equalsIgnoreCase(DV))
                        ret = true;
                    break;
                case MOD11:
                    DV = numero.substring((numero.length() - 1));
                    numeroSemDV = numero.substring(0, numero.length() - 1);
                    retornoCalcular = calculaMOD11(numeroSemDV);
                    if(retornoCalcular.equalsIgnoreCase(DV))
                        ret = true;
                    break;
                default:
                    JOptionPane.showMessageDialog(null, "Opção inválida");
                    break;
            }
        } catch(Throwable t) {
            // Any Throwable ends here, including one from a null tipo or numero, a number shorter
            // than its DV, a non-digit character or a HeadlessException from the dialog. The
            // method then returns false and prints nothing.
            t.getMessage();
        }
        return ret;

    }

}
