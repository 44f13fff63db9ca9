package br.com.bb.plugins.gac.util;

import br.com.bb.plugins.gac.util.bean.BeanUtil;

import java.util.Calendar;
import java.util.Comparator;

/**
 * Implementa a extensão de {@link Comparator} para funcionar
 * com qualquer tipo de objeto. A ordenação é feita, pela
 * verificação de um ou mais atributos do objeto.
 */
@SuppressWarnings("unchecked")
public class ComparatorUtil implements Comparator<Object> {
	
	/** Ordem Ascendente */
	public static final int ORDEM_ASCENDENTE = 0;
	
	/** Ordem Descendente */
	public static final int ORDEM_DESCENDENTE = 1;
	
	private String[] campos;
	
	private int ordem;
	
	private ComparatorUtil(String[] campos, int ordem) {
		super();
		this.campos = campos;
		this.ordem = ordem;
	}
	
	/**
	 * Este método retorna 0 quando os 2 objetos são iguais,
	 * um valor negativo quando o objeto 1 é menor que o objeto 2
	 * e um valor positivo quando o objeto 1 é maior que o objeto 2.
	 */
	public int compare(Object arg0, Object arg1) {
		
		// Compares objects field by field in the order given; each field may be a dotted path such
		// as "a.b" that is read through nested attributes.
		Object[] values1 = new Object[campos.length];
		Object[] values2 = new Object[campos.length];
		
		for(int i=0; i<campos.length; i++) {
			String[] atributos = StringUtil.split(campos[i], '.');
			try {
				values1[i] = BeanUtil.getValorAtributos(arg0, atributos);
				values2[i] = BeanUtil.getValorAtributos(arg1, atributos);
			} catch(Exception e) {				
				// Keeps only the message, so the original exception type and stack trace are lost.
				throw new IllegalArgumentException(e.getMessage());
			}
		}		
		
		int j;
		for(j=0; j<values1.length; j++) {
			if(values1[j] != null && values2[j] != null) {
				// Calendar is Comparable, so the Calendar branch below runs only for values whose
				// type is not Comparable.
				if( values1[j] instanceof Comparable ) {
					int valorComparacao = 0;
					try {
						valorComparacao = ((Comparable) values1[j]).compareTo(values2[j]);
					} catch (NullPointerException npe) {
						throw new IllegalArgumentException(new StringBuilder("Erro comparando os objetos, pois o campo '").append(campos[j]).append("' possui conteúdo nulo.").toString());
					}
				    if(valorComparacao != 0) {
				    	return ordem == ORDEM_DESCENDENTE ? -valorComparacao : valorComparacao;
				    }
				}
				else if( values1[j] instanceof Calendar ) {
					if( ((Calendar)values1[j]).after( values2[j] )) {
						return ordem == ORDEM_DESCENDENTE ? -1 : 1;
					}
					else if( ((Calendar)values1[j]).before( values2[j] )) {
						return ordem == ORDEM_DESCENDENTE ? 1 : -1;
					}
				}
				else {
					throw new IllegalArgumentException( new StringBuilder("O tipo do campo ").append(campos[j]).append(" não permite efetuar comparações.").toString() );
				}
			} else if(values1[j] != null || values2[j] != null) {
				// The first field null on only one side stops the scan; fields null on both
				// sides are skipped.
				break;
			}
		}
		
		// Todos os campos foram comparados e são iguais
		if(j >= values1.length) {
			// Every field compared equal or was null on both sides.
			return 0;
		}
		
		int valorComparacao = 0;
		
		// Nulls sort last in ascending order and first in descending; a field null on both sides
		// was skipped above.
		if(values1[j] == null && values2[j] != null) {
			valorComparacao = ordem == ORDEM_DESCENDENTE ? -1 : 1;
		}
		
		if(values2[j] == null && values1[j] != null) {
			valorComparacao = ordem == ORDEM_DESCENDENTE ? 1 : -1;
		}
		
		return valorComparacao;
	}

	public static Comparator getComparator(String[] campos, int ordem) {
		return new ComparatorUtil(campos, ordem);
	}
	
}
