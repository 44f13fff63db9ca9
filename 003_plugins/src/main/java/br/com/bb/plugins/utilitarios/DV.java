package br.com.bb.plugins.utilitarios;

/**
 * Verifica se um  numero de chave unica é valido sem executar 
 * rotinas de calculos especiais. Rotina especial para validar proposta,
 * título, conta e outros números.<br>
 * <p>Cálculos disponíveis: MOD10, MOD11, CGC, CPF, PASEP e MCI.
 */
public class DV {

    /** 
     * Calcula o primeiro e o segundo digito verificador de um campo CGC de 12 
     * posições, sem caracteres separadores, recebido como parametro. 
     * @param cgc O numero do cadastro do qual se deseja calcular 
     * 				o digito verificador
     * @return Uma string com o primeiro digito verificador concatenada 
     * 				com um segundo, nesta ordem, caso o argumento recebido 
     * 				como parametro não seja nulo e seja um cgc valido (12 posições), 
     * 				empty string caso contrario.
     */
    public static String calcularCGC(String cgc) {
        String cgcDv = "";
        final int [] pesoPrimeiroDV  = { 5, 4, 3, 2, 9, 8, 7, 6, 5, 4, 3, 2 };
        final int [] pesoSegundoDV   = { 6, 5, 4, 3, 2, 9, 8, 7, 6, 5, 4, 3, 2 };
        
        int [] cgcParte = new int[14];
        
        // Any other length, or null, returns the empty string; a non-digit character throws
        // NumberFormatException from parseInt.
        if ((cgc != null) && (cgc.length() == 12)) {
            cgcParte[0 ] = Integer.parseInt( cgc.substring(  0 ,  1 ) );
            cgcParte[1 ] = Integer.parseInt( cgc.substring(  1 ,  2 ) );
            cgcParte[2 ] = Integer.parseInt( cgc.substring(  2 ,  3 ) );
            cgcParte[3 ] = Integer.parseInt( cgc.substring(  3 ,  4 ) );
            cgcParte[4 ] = Integer.parseInt( cgc.substring(  4 ,  5 ) );
            cgcParte[5 ] = Integer.parseInt( cgc.substring(  5 ,  6 ) );
            cgcParte[6 ] = Integer.parseInt( cgc.substring(  6 ,  7 ) );
            cgcParte[7 ] = Integer.parseInt( cgc.substring(  7 ,  8 ) );
            cgcParte[8 ] = Integer.parseInt( cgc.substring(  8 ,  9 ) );
            cgcParte[9 ] = Integer.parseInt( cgc.substring(  9 ,  10 ) );
            cgcParte[10] = Integer.parseInt( cgc.substring( 10 ,  11 ) );
            cgcParte[11] = Integer.parseInt( cgc.substring( 11 ,  12 ) );
            
            //Comecando o calculo
            int soma = 
            (pesoPrimeiroDV[0] * cgcParte[0]) +
            (pesoPrimeiroDV[1] * cgcParte[1]) +
            (pesoPrimeiroDV[2] * cgcParte[2]) +
            (pesoPrimeiroDV[3] * cgcParte[3]) +
            (pesoPrimeiroDV[4] * cgcParte[4]) +
            (pesoPrimeiroDV[5] * cgcParte[5]) +
            (pesoPrimeiroDV[6] * cgcParte[6]) +
            (pesoPrimeiroDV[7] * cgcParte[7]) +
            (pesoPrimeiroDV[8] * cgcParte[8]) +
            (pesoPrimeiroDV[9] * cgcParte[9]) +
            (pesoPrimeiroDV[10] * cgcParte[10]) +
            (pesoPrimeiroDV[11] * cgcParte[11]);
            
            // soma/11 is integer division, so the string always ends in ".0" and the cut at "."
            // just returns the quotient; e.g. soma 100 gives "9.0", then 9.
            String resultadoDivisao = Double.toString(soma/11); 
            int parteInteira = Integer.parseInt(
            		resultadoDivisao.substring(0, resultadoDivisao.indexOf(".")));
            parteInteira = parteInteira * 11;
            // Together with the two lines above this is soma % 11; for soma 100 the remainder is
            // 100 - 99 = 1.
            cgcParte[12] = soma - parteInteira;
            
            // A remainder of 1 would give 10, which is not a single digit, so it is mapped to 0;
            // remainder 0 also stays 0.
            if(cgcParte[12] == 1) {
                cgcParte[12] = 0;
            }
            // Only remainders 2..10 reach here, giving a digit 9..1; e.g. remainder 3 gives 8.
            if(cgcParte[12] != 0) {
                cgcParte[12] = 11 - cgcParte[12];
            }
                
            // The second digit weights all twelve input digits plus the first check digit just
            // stored in cgcParte[12], so this must run after that digit is final.
            soma = 
                (pesoSegundoDV[0] * cgcParte[0]) +
                (pesoSegundoDV[1] * cgcParte[1]) +
                (pesoSegundoDV[2] * cgcParte[2]) +
                (pesoSegundoDV[3] * cgcParte[3]) +
                (pesoSegundoDV[4] * cgcParte[4]) +
                (pesoSegundoDV[5] * cgcParte[5]) +
                (pesoSegundoDV[6] * cgcParte[6]) +
                (pesoSegundoDV[7] * cgcParte[7]) +
                (pesoSegundoDV[8] * cgcParte[8]) +
                (pesoSegundoDV[9] * cgcParte[9]) +
                (pesoSegundoDV[10] * cgcParte[10]) +
                (pesoSegundoDV[11] * cgcParte[11]) +
                (pesoSegundoDV[12] * cgcParte[12]);
                
            resultadoDivisao = Double.toString(soma/11);
            parteInteira = Integer.parseInt(
            		resultadoDivisao.substring(0, resultadoDivisao.indexOf(".")));
            parteInteira = parteInteira * 11;
                
            // Same integer remainder trick as for the first digit, applied to the 13-term sum.
            cgcParte[13] = soma - parteInteira;
            if(cgcParte[13] == 1) {
            	cgcParte[13] = 0;
            }
            if(cgcParte[13] != 0) {
            	cgcParte[13] = 11 - cgcParte[13];
            }
            
            //Montando uma string para armazenar os dv's
            cgcDv = cgcDv.concat(Integer.toString(cgcParte[12]));
            cgcDv = cgcDv.concat(Integer.toString(cgcParte[13]));
           
        }
        return cgcDv;
    }
    
    /**
     * Calcula o primeiro e o segundo digito verificador de um CPF, recebido 
     * como parametro.
     * @param cpf O numero do cadastro do qual se deseja calcular o digito 
     * 					verificador
     * @return Uma string com o primeiro digito verificador concatenada com um 
     * 			segundo, nesta ordem, caso o argumento recebido como parametro 
     * 			não seja nulo e seja um CPF válido (9 posições), empty string 
     * 			caso contrário
     */
    public static String calcularCPF(String cpf) {
        String cpfDv = "";
        int [] cpfParte = new int[11];
        int soma = 0;

        if ((cpf != null) && (cpf.length() == 9)){
            cpfParte[0] = Integer.parseInt( cpf.substring(0, 1) );
            cpfParte[1] = Integer.parseInt( cpf.substring(1, 2) );
            cpfParte[2] = Integer.parseInt( cpf.substring(2, 3) );
            cpfParte[3] = Integer.parseInt( cpf.substring(3, 4) );
            cpfParte[4] = Integer.parseInt( cpf.substring(4, 5) );
            cpfParte[5] = Integer.parseInt( cpf.substring(5, 6) );
            cpfParte[6] = Integer.parseInt( cpf.substring(6, 7) );
            cpfParte[7] = Integer.parseInt( cpf.substring(7, 8) );
            cpfParte[8] = Integer.parseInt( cpf.substring(8, 9) );
            
            for (int i = 0; i < 9; i++) {
                // Weights run 10 down to 2 across the nine digits, so the first digit has weight
                // 10 and the ninth weight 2.
                soma += cpfParte[i] * (11 - (i + 1));
            }			
            
            // A remainder of 0 or 1 gives 11 or 10, both mapped to 0 below, so the result is
            // always a single digit 0..9.
            int auxPrimeiroDv = 11 - (soma % 11);
            if ((auxPrimeiroDv == 10) || (auxPrimeiroDv == 11)) {
                auxPrimeiroDv = 0;
            }
            
            cpfParte[9] = auxPrimeiroDv;
            
            soma = 0;
            for (int i = 0; i < 10; i++) {
                // Weights run 11 down to 2 and include the first check digit at index 9, so
                // cpfParte[9] must be set before this loop.
                soma += cpfParte[i] * (12 - (i + 1));
            }
    	    
            int auxSegundoDv = 11 - (soma % 11);
            if ((auxSegundoDv == 10) || (auxSegundoDv == 11)) {
                auxSegundoDv = 0;
            }
            cpfParte[10] = auxSegundoDv;
            
            cpfDv = cpfDv.concat(Integer.toString(cpfParte[9]));
            cpfDv = cpfDv.concat(Integer.toString(cpfParte[10]));
        }
        return cpfDv;
    
    }
    
    /**
     * Calcula o Módulo 10 de uma String numérica, recebida como parametro.
     * @param strNumero A string numérica da qual se quer calcular o Módulo 10
     * @return Um caractere correspondente ao Módulo10 da String recebida 
     * 												como parametro.
     */
    public static char calcularMod10(String strNumero) {
        String moduloDv = "";
        int soma = 0;
        int somaParcial = 0;
        int multiplicador = 2;
        
        if (strNumero != null) {
            strNumero = strNumero.trim();
            // Digits are read right to left, starting with weight 2 on the rightmost and
            // alternating 2, 1, 2, ...
            for (int i = strNumero.length(); i > 0; i--) {
              somaParcial = (Integer.parseInt(strNumero.substring(i - 1, i)) * multiplicador);
              // For a doubled digit above 9 this equals the sum of its two digits; e.g. 7*2 = 14
              // becomes 5.
              if (somaParcial > 9) {
                  somaParcial -= 9;
              }
              if (multiplicador == 2) {
                  multiplicador = 1;
              } else {
                  multiplicador = 2;
              }
              soma += somaParcial;
            }
            int guardaSoma = soma;
            // Counts up to the next multiple of 10; e.g. soma 23 stops at 30, giving 7, and a
            // multiple of 10 gives 0.
            for (; ( soma % 10 ) != 0; soma++) {
            }
            moduloDv = Integer.toString(soma - guardaSoma);
            // The loop always stops within 9 steps, so the value stays 0..9.
            if (moduloDv.equals("10")) {
            	moduloDv = "0";
            }
        }
        // On null input moduloDv is still empty and charAt(0) throws
        // StringIndexOutOfBoundsException.
        return (moduloDv.charAt(0));
    }
    
    /**
     * Calcula o Módulo 11 de uma String numérica, recebida como parametro.
     * @param strNumero A string numérica da qual se quer calcular o Módulo 11
     * @return Um caractere correspondente ao Módulo 11 da String recebida 
     * 												como parametro.
     */
    public static char calcularMod11(String strNumero) {
        // Null input throws NullPointerException here; an empty string gives remainder 0, so '0'.
        int tamanho = strNumero.length();
        int multiplicador = 9;
        double acumulador = 0.0;
    	
        // From the rightmost digit the weights cycle 9, 8, ..., 2 and then start again at 9, so
        // weight 1 is never used.
        for (int i = tamanho-1; i >= 0; i--) {
            int valor = Integer.parseInt(strNumero.substring(i,i+1));
            acumulador += valor * multiplicador;
            --multiplicador;
            if (multiplicador == 1) {
                multiplicador = 9;
            }
        }
        // The remainder itself is the digit, not 11 minus it; e.g. "01" gives 1*8 = 8, so '8'.
        int resto  = (int)acumulador % 11;
        // Remainder 10 cannot be shown as one digit and is returned as 'X'.
        if (resto == 10) {
            return 'X';
        }
        return String.valueOf(resto).charAt(0);
    }
    
    /**
     * Calcula o Dígito Verificador de um PASEP recebido como parametro
     * @param pasep O número do PASEP sem o dígito verificador
     * @return Uma String com o dígito verificador da String 
     * recebida como parametro ou um String vazio, se o PASEP recebido como 
     * parametro for nulo ou não tiver o tamanho esperado.
     */
    public static String calcularPASEP(String pasep) {
        String pasepDv = "";
        int [] pasepParte = new int[10];
        int [] peso = {3, 2, 9, 8, 7, 6, 5, 4, 3, 2};
        int soma = 0;
        // The input must be exactly 10 digits, so only one check digit is produced, using weights
        // 3, 2, 9, ..., 2.
        if ((pasep != null) && (pasep.length() == 10)){
            pasepParte[0] = Integer.parseInt( pasep.substring(0, 1) );
            pasepParte[1] = Integer.parseInt( pasep.substring(1, 2) );
            pasepParte[2] = Integer.parseInt( pasep.substring(2, 3) );
            pasepParte[3] = Integer.parseInt( pasep.substring(3, 4) );
            pasepParte[4] = Integer.parseInt( pasep.substring(4, 5) );
            pasepParte[5] = Integer.parseInt( pasep.substring(5, 6) );
            pasepParte[6] = Integer.parseInt( pasep.substring(6, 7) );
            pasepParte[7] = Integer.parseInt( pasep.substring(7, 8) );
            pasepParte[8] = Integer.parseInt( pasep.substring(8, 9) );
            pasepParte[9] = Integer.parseInt( pasep.substring(9, 10) );
            
            for (int i = 0; i < 10; i++) {
                soma += pasepParte[i] * peso[i];
            }			
            
            int auxPrimeiroDv = 11 - (soma % 11);
            if ((auxPrimeiroDv == 10) || (auxPrimeiroDv == 11)) {
                auxPrimeiroDv = 0;
            }
            
            pasepDv = String.valueOf(auxPrimeiroDv);
        }
        return pasepDv;
    }
    
    public static void main(String[] args) {
        System.out.println(calcularMod11("01"));
        System.out.println(verificarMod11("019"));
        System.out.println(calcularMod10("01"));
        System.out.println(verificarMod10("018"));
        System.out.println(calcularCGC("000000000001"));
        System.out.println(verificarCGC("00000000000191"));
        System.out.println(calcularCPF("460841500"));
        System.out.println(verificarCPF("46084150004"));
    }
    
    /** 
     * Verifica se o digito verificador passado como parte de um parâmetro 
     * CGC de 14 posições, sem caracteres separadores, recebido como parametro 
     * está correto, com as devidas restrições
     * @param cgc O numero do cadastro do qual se deseja verificar 
     * 				o digito verificador
     * @return True, caso o argumento recebido como parametro contenha 14 dígitos, 
     * 				não seja uma seqüência de dígitos idênticos e o digito
     *              verificador esteja correto, 
     *              False caso contrario.
     */
    public static boolean verificarCGC(String cgc) {
        try {
            // Rejects inputs made of one repeated digit, such as "11111111111111". A null or empty
            // input throws, and the catch below turns that into false.
            if (Util.padL(cgc.substring(0, 1), 14, cgc.substring(0, 1)).equals(cgc)) {
                return false;
            }
            // The length is only checked indirectly: calcularCGC returns "" unless 12 digits are
            // left, and "" never equals a two-character suffix.
            return calcularCGC(cgc.substring(0, cgc.length() - 2)).equals(cgc.substring(cgc.length() - 2, cgc.length()));
        } catch (Throwable t) {
            return false;
        }
    }
    
    /**
     * Verifica se o digito verificador passado como parte de um parâmetro CPF
     * com as devidas restrições
     * @param cpf O numero do cadastro do qual se deseja verificar 
     * 				o digito verificador
     * @return True, caso o argumento recebido como parametro contenha 11 dígitos, 
     * 				não seja uma seqüência de dígitos idênticos e o digito 
     * 				verificador esteja correto, False caso contrario.
     */
    public static boolean verificarCPF(String cpf) {
        try {
            // Same repeated-digit rejection as verificarCGC, padded to 11 characters.
            if (Util.padL(cpf.substring(0, 1), 11, cpf.substring(0, 1)).equals(cpf)) {
                return false;
            }
            
            return calcularCPF(cpf.substring(0, cpf.length() - 2)).equals(cpf.substring(cpf.length() - 2, cpf.length()));
        } catch (Throwable t) {
            return false;
        }
    }
    
    /**
     * Verifica se um MCI contém uma 
     * seqüencia cujos dígitos iniciais validam os dígitos seguintes de acordo 
     * com a operação de MOD11. 
     * @param mci O MCI a ser validado
     * @return True se o MOD11 calculado a partir dos caracteres iniciais do 
     * 				MCI recebido como parametro corresponder aos demais caracteres, 
     * 				False caso contrario
     */
    public static boolean verificarMCI(String mci) {
        // Only this exact all-zero value is rejected; a null mci throws NullPointerException.
        if (mci.equalsIgnoreCase("0000000000")) {  // Verifica se o MCI não é 0000000000
            return false;
        }
        
        String codigo = mci;
    	
        codigo = codigo.trim();
        // Drops the last character, which is the check digit being verified.
        codigo = codigo.substring(0, codigo.length()-1);
        char dv1 = DV.calcularMod11(codigo);
        String     primeiroDV       = String.valueOf(dv1);
        
        // An 'X' from calcularMod11 is replaced by '0' before the digit is appended for the second
        // pass.
        if (dv1 == 'X' || dv1 == 'x'){
            dv1 = '0';
            primeiroDV = String.valueOf(dv1);
        }
        
        // The second Mod11 runs over the code plus the computed first digit.
        codigo = codigo.trim() + primeiroDV;
        char dv2 = DV.calcularMod11(codigo);
        String     segundoDV       = String.valueOf(dv2);
        
        // codigo is now as long as the trimmed mci, so this picks the last character of mci when
        // it has no leading spaces.
        if (mci.substring(codigo.length()-1, codigo.length()).equalsIgnoreCase(segundoDV)){
            return true;
        }
        return false;
    }
    
    /**
     * Verifica se um número é um final de sequência válido de acordo com a
     * operação de cálculo do MOD10, ou seja, o último número da string deve
     * corresponder a operação do MOD10 feita com todos os caracteres anteriores 
     * da string, uma verificação extremamente simpliciada.
     * @param strNumero A string a ser verificada
     * @return True, caso TODOS os caracteres iniciais da String recebida como 
     * 				parâmetro representem numericamente um caracter que é igual ao 
     * 				último caractere da seqüencia (proveniente da operação do MOD10), 
     * 				False caso contrário
     */
    public static boolean verificarMod10(String strNumero) {
        // The last character is compared with Mod10 of all the characters before it; empty input
        // throws.
        if (calcularMod10(strNumero.substring(0, strNumero.length()-1)) ==
            (strNumero.charAt(strNumero.length()-1))) {
            return true;
        }
        return false;
    }
    
    /**
     * Verifica se um número é um final de sequência válido de acordo com a
     * operação de cálculo do MOD11, ou seja, o último número da string deve
     * corresponder a operação do MOD11 feita com todos os caracteres anteriores 
     * da string, uma verificação extremamente simpliciada.
     * @param strNumero A string a ser verificada
     * @return True, caso TODOS os caracteres iniciais da String recebida como 
     * 				parâmetro representem numericamente um caracter que é igual ao 
     * 				último caractere da seqüencia (proveniente da operação do MOD11), 
     * 				False caso contrário
     */
    public static boolean verificarMod11(String strNumero) {
        if (calcularMod11(strNumero.substring(0, strNumero.length()-1)) == 
            (strNumero.charAt(strNumero.length()-1))) {
            return true;
        }
        return false;
    }
    
    /**
     * Verifica se o dígito verificador contido em uma seqüência PASEP (substring 
     * (PASEP.length()-1, PASEP.length())) corresponde ao cálculo feito
     * com parte desta String PASEP (substring (0, PASEP.length()-1)).
     * @param PASEP O PASEP a ser vericado
     * @return True, caso o último caractere da seqüência PASEP seja um dígito
     * 				 verificador correto de acordo com o cálculo feito com 
     * 				 todos os demais caracteres da String recebida como parâmetro.
     * 				False caso contrário. 
     */
    public static boolean verificarPASEP(String PASEP) {
        // The length-0 guard avoids a negative index; an empty PASEP is rejected and returns
        // false.
        return PASEP.length() > 0 && DV.calcularPASEP(PASEP.substring(0, PASEP.length() == 0 ? 0 : (PASEP.length()-1))).equals(PASEP.substring(PASEP.length() == 0 ? 0 : (PASEP.length()-1), PASEP.length()));
    }
}
