/*
 * Builds the table lists and row filters for two database schemas, GAC and DBT, and passes each
 * set to ManterEstruturaBancoDadosModel.gerarXML with the same version string and output folder.
 * Each table map uses the table name as both key and value. The basic-table map names a subset of
 * the full map, and the filter map gives an SQL condition for some of those basic tables. Both
 * calls sit in one try block, so a BBException from the GAC call skips the DBT call.
 */
package br.com.bb.plugins.gac.util;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.model.ManterEstruturaBancoDadosModel;

import java.util.HashMap;
import java.util.Map;

public class GerarXMLEstruturaBaseDados {
	
	
	public static void main(String[] args) {
				
		String s_pasta = "C:/Desenvolvimento/recursos/";
		
		ManterEstruturaBancoDadosModel manterEstruturaBancoDadosModel = new ManterEstruturaBancoDadosModel();
        
		try 
		{
			// Arguments are version, output folder, identifier, all tables, basic tables and
			// filters; the identifier matches the TX_IDFR_SRVC value used in that system's
			// CMP_LAUT filter.
			manterEstruturaBancoDadosModel.gerarXML("1.00.00", s_pasta, "GAC", getTabelasGAC(), getTabelasBasicasGAC(), getFiltrosBasicasGAC());
			manterEstruturaBancoDadosModel.gerarXML("1.00.00", s_pasta, "DBT", getTabelasDBT(), getTabelasBasicasDBT(), getFiltrosBasicasDBT());
		}
		catch (BBException e) 
		{
			e.printStackTrace();
		}	
	}

	/**
	 * A HashMap keeps no insertion order, so callers see these names in hash order; a repeated put
	 * would only overwrite, never duplicate.
	 */
	private static Map<String, String> getTabelasGAC() 
	{
		Map<String, String> tabelas = new HashMap<String, String>();
		tabelas.put("AG_IFC", "AG_IFC");
		tabelas.put("AUD", "AUD");
		tabelas.put("CC_CLI", "CC_CLI");
		tabelas.put("CFG_GRDR_SIS_CLI", "CFG_GRDR_SIS_CLI");
		tabelas.put("CMP_FLTR", "CMP_FLTR");
		tabelas.put("CMP_LAUT", "CMP_LAUT");
		tabelas.put("CMPT_PF", "CMPT_PF");
		tabelas.put("CMPT_PJ", "CMPT_PJ");
		tabelas.put("CPDD_CVL", "CPDD_CVL");
		tabelas.put("CTL_COP_SGCA", "CTL_COP_SGCA");
		tabelas.put("CTRE", "CTRE");
		tabelas.put("CVN", "CVN");
		tabelas.put("CVNT", "CVNT");
		tabelas.put("CVNT_PSS", "CVNT_PSS");
		tabelas.put("CTT", "CTT");
		tabelas.put("EST_CVL", "EST_CVL");
		tabelas.put("EST_GR_USU", "EST_GR_USU");
		tabelas.put("EST_IMV", "EST_IMV");
		tabelas.put("EST_USU", "EST_USU");
		tabelas.put("FLTR", "FLTR");
		tabelas.put("FRMC", "FRMC");
		tabelas.put("GR_USU", "GR_USU");
		tabelas.put("IDFC", "IDFC");
		tabelas.put("IDFR", "IDFR");
		tabelas.put("IFC", "IFC");
		tabelas.put("LAUT", "LAUT");		
		tabelas.put("LGR", "LGR");
		tabelas.put("MSG_SIS", "MSG_SIS");
		tabelas.put("NCLD", "NCLD");
		tabelas.put("NTZ_OCP", "NTZ_OCP");
		tabelas.put("NVL_CRG", "NVL_CRG");
		tabelas.put("NVL_ITC", "NVL_ITC");
		tabelas.put("OCP", "OCP");
		tabelas.put("PMS_GR", "PMS_GR");
		tabelas.put("PMS_USU", "PMS_USU");
		tabelas.put("PSS", "PSS");
		tabelas.put("RMS", "RMS");
		tabelas.put("RTN", "RTN");
		tabelas.put("SRVC", "SRVC");
		tabelas.put("SRVC_PSS", "SRVC_PSS");
		tabelas.put("SRVC_TIP_DOC", "SRVC_TIP_DOC");
		tabelas.put("TIP_CTR_TRB", "TIP_CTR_TRB");
		tabelas.put("TIP_CTT", "TIP_CTT");
		tabelas.put("TIP_DOC", "TIP_DOC");
		tabelas.put("TIP_LAUT", "TIP_LAUT");
		tabelas.put("TIP_LGR", "TIP_LGR");
		tabelas.put("TIP_PSS", "TIP_PSS");
		tabelas.put("TIP_RMS", "TIP_RMS");
		tabelas.put("TIP_RTN", "TIP_RTN");
		tabelas.put("TIP_SGM", "TIP_SGM");
		tabelas.put("TRAN", "TRAN");
		tabelas.put("UF_BR", "UF_BR");
		tabelas.put("USU", "USU");
		return tabelas;
	}
	
	/**
	 * Every name here also appears in getTabelasGAC, so this is a subset of the full GAC list.
	 */
	private static Map<String, String> getTabelasBasicasGAC() 
	{
		Map<String, String> tabelas = new HashMap<String, String>();
		tabelas.put("CMP_FLTR", "CMP_FLTR");
		tabelas.put("CFG_GRDR_SIS_CLI", "CFG_GRDR_SIS_CLI");
		tabelas.put("CMP_LAUT", "CMP_LAUT");
		tabelas.put("CPDD_CVL", "CPDD_CVL");
		tabelas.put("EST_CVL", "EST_CVL");
		tabelas.put("EST_GR_USU", "EST_GR_USU");
		tabelas.put("EST_IMV", "EST_IMV");
		tabelas.put("EST_USU", "EST_USU");
		tabelas.put("FLTR", "FLTR");
		tabelas.put("FRMC", "FRMC");
		tabelas.put("GR_USU", "GR_USU");
		tabelas.put("IDFR", "IDFR");
		tabelas.put("IFC", "IFC");
		tabelas.put("LAUT", "LAUT");
		tabelas.put("MSG_SIS", "MSG_SIS");
		tabelas.put("NCLD", "NCLD");
		tabelas.put("NTZ_OCP", "NTZ_OCP");
		tabelas.put("NVL_ITC", "NVL_ITC");
		tabelas.put("NVL_CRG", "NVL_CRG");
		tabelas.put("OCP", "OCP");
		tabelas.put("SRVC", "SRVC");
		tabelas.put("SRVC_TIP_DOC", "SRVC_TIP_DOC");
		tabelas.put("TIP_CTR_TRB", "TIP_CTR_TRB");
		tabelas.put("TIP_CTT", "TIP_CTT");
		tabelas.put("TIP_DOC", "TIP_DOC");
		tabelas.put("TIP_LAUT", "TIP_LAUT");
		tabelas.put("TIP_LGR", "TIP_LGR");
		tabelas.put("TIP_PSS", "TIP_PSS");
		tabelas.put("TIP_RMS", "TIP_RMS");
		tabelas.put("TIP_RTN", "TIP_RTN");
		tabelas.put("TIP_SGM", "TIP_SGM");		
		tabelas.put("UF_BR", "UF_BR");
		tabelas.put("USU", "USU");
		tabelas.put("TRAN", "TRAN");
		
		return tabelas;
	}
	
	/**
	 * Only CMP_LAUT is filtered for GAC: a row is kept when its NR_LAUT belongs to a LAUT row
	 * whose TX_IDFR_SRVC is 'GAC'.
	 */
	private static Map<String, String> getFiltrosBasicasGAC()
	{
		Map<String, String> filtros = new HashMap<String, String>();
		String filtroSQL = "NR_LAUT IN (SELECT NR_LAUT FROM LAUT WHERE TX_IDFR_SRVC='GAC')";
		filtros.put("CMP_LAUT", filtroSQL);
		return filtros;
	}
	
	/**
	 * Holds the DBT-specific tables, then tables shared with the GAC list, then TRAN; the comments
	 * group them, but the map keeps no order.
	 */
	private static Map<String, String> getTabelasDBT() 
	{
		Map<String, String> tabelas = new HashMap<String, String>();		
		// Tabelas de Débito Automático
		tabelas.put("CVN_DEB", "CVN_DEB");
		tabelas.put("EST_RCBT", "EST_RCBT");
		tabelas.put("EST_IDFR_DEB", "EST_IDFR_DEB");
		tabelas.put("GR_CLI_RCBT", "GR_CLI_RCBT");
		tabelas.put("IDFR_CLI_DEB", "IDFR_CLI_DEB");
		tabelas.put("MBR_GR_CLI_RCBT", "MBR_GR_CLI_RCBT");
		tabelas.put("RCBT_DEB", "RCBT_DEB");
		tabelas.put("TIP_OCR_RCBT_DEB", "TIP_OCR_RCBT_DEB");		
		// Tabelas da CAT

		tabelas.put("AG_IFC", "AG_IFC");
		tabelas.put("CC_CLI", "CC_CLI");
		tabelas.put("CMP_LAUT", "CMP_LAUT");
		tabelas.put("CMPT_PF", "CMPT_PF");		
		tabelas.put("CMPT_PJ", "CMPT_PJ");		
		tabelas.put("CTRE", "CTRE");
		tabelas.put("CVN", "CVN");
		tabelas.put("CVNT", "CVNT");
		tabelas.put("CVNT_PSS", "CVNT_PSS");
		tabelas.put("IDFC", "IDFC");		 
		tabelas.put("LAUT", "LAUT");
		tabelas.put("PSS", "PSS");
		tabelas.put("RMS", "RMS");
		tabelas.put("SRVC_PSS", "SRVC_PSS");
		tabelas.put("SRVC_TIP_DOC", "SRVC_TIP_DOC");		
		tabelas.put("TIP_LAUT", "TIP_LAUT");
				
		//Tabelas Basicas
		
		tabelas.put("TRAN", "TRAN");
		
		return tabelas;
	}
	
	/**
	 * Same names as getTabelasDBT except GR_CLI_RCBT and MBR_GR_CLI_RCBT, which are listed there
	 * but not here.
	 */
	private static Map<String, String> getTabelasBasicasDBT() 
	{
		Map<String, String> tabelas = new HashMap<String, String>();		
		// Tabelas de Débito Automático	
		tabelas.put("CVN_DEB", "CVN_DEB");
		tabelas.put("EST_IDFR_DEB", "EST_IDFR_DEB");
		tabelas.put("EST_RCBT", "EST_RCBT");
		tabelas.put("IDFR_CLI_DEB", "IDFR_CLI_DEB");
		tabelas.put("RCBT_DEB", "RCBT_DEB");
		tabelas.put("TIP_OCR_RCBT_DEB", "TIP_OCR_RCBT_DEB");		
		// Tabelas da CAT	
		tabelas.put("AG_IFC", "AG_IFC");
		tabelas.put("CC_CLI", "CC_CLI");
		tabelas.put("CMP_LAUT", "CMP_LAUT");		
		tabelas.put("CMPT_PF", "CMPT_PF");
		tabelas.put("CMPT_PJ", "CMPT_PJ");
		tabelas.put("CTRE", "CTRE");
		tabelas.put("CVN", "CVN");
		tabelas.put("CVNT", "CVNT");
		tabelas.put("CVNT_PSS", "CVNT_PSS");
		tabelas.put("IDFC", "IDFC");
		tabelas.put("LAUT", "LAUT");
		tabelas.put("PSS", "PSS");
		tabelas.put("RMS", "RMS");
		tabelas.put("SRVC_PSS", "SRVC_PSS");
		tabelas.put("SRVC_TIP_DOC", "SRVC_TIP_DOC");
		tabelas.put("TIP_LAUT", "TIP_LAUT");
		//Tabelas Basicas
		tabelas.put("TRAN", "TRAN");
			
		return tabelas;
	}

	/**
	 * Every key here is also in getTabelasBasicasDBT. BETWEEN includes both ends, so CD_PSS 400
	 * and 499 both pass, while CTRE keeps only CD_PSS equal to 400; the CMP_LAUT condition is the
	 * GAC one with 'DBT' as the identifier.
	 */
	private static Map<String, String> getFiltrosBasicasDBT()
	{
		Map<String, String> filtros = new HashMap<String, String>();
		
		// Keeps only AG_IFC rows whose CD_AG is one of the five listed values.
		filtros.put("AG_IFC", "CD_AG IN (10, 132, 610, 1653, 3477)");
		filtros.put("CC_CLI", "CD_PSS BETWEEN 400 AND 499");
		filtros.put("CMP_LAUT", "NR_LAUT IN (SELECT NR_LAUT FROM LAUT WHERE TX_IDFR_SRVC='DBT')");
		filtros.put("CMPT_PF", "CD_PSS BETWEEN 400 AND 499");		
		filtros.put("CMPT_PJ", "CD_PSS BETWEEN 400 AND 499");
		filtros.put("CTRE", "CD_PSS=400");
		filtros.put("IDFC", "CD_PSS BETWEEN 400 AND 499");		
		filtros.put("PSS", "CD_PSS BETWEEN 400 AND 499");
		filtros.put("SRVC_PSS", "CD_PSS BETWEEN 400 AND 499");		
		
		return filtros;
	}
}
