/*
 * Codes for the two migration kinds, 1 for clients and 2 for receipts, each paired with a display
 * text.
 */
package br.com.bb.plugins.dbt.constantes;

/**
 * 
 * Tipos de migração.
 * 
 *
 */
public interface TipoMigracao {
	Integer MIGRAR_CLIENTES          		 = Integer.valueOf(1);
	Integer MIGRAR_RECEBIMENTOS      		 = Integer.valueOf(2);
	
	String MIGRAR_CLIENTES_TEXTO     		 = "Migrar Clientes";
	String MIGRAR_RECEBIMENTOS_TEXTO 		 = "Migrar Clientes e Lançamentos";		
}
