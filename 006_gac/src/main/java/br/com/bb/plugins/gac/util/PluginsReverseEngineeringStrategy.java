/*
 * Appends "TO" to every default class name from reverse engineering, so Cliente becomes ClienteTO.
 */
package br.com.bb.plugins.gac.util;

import org.hibernate.cfg.reveng.DefaultReverseEngineeringStrategy;
import org.hibernate.cfg.reveng.TableIdentifier;

public class PluginsReverseEngineeringStrategy extends
					DefaultReverseEngineeringStrategy {

	public String tableToClassName(TableIdentifier tabela) {		
		return super.tableToClassName(tabela) + "TO";
	}
}
