/*
 * Before any bean is created, appends a reference to a named plugin bean to a list property of
 * another bean definition in the Spring factory, so the plugin is in that list once the target
 * bean is built. The three names are set as bean properties of this processor. The target
 * definition must exist and must already declare the property with a list value; otherwise an
 * IllegalArgumentException makes the context refresh fail.
 */
package br.com.bb.plugins.gac.util.controller.view;

import java.util.List;

import org.springframework.beans.BeansException;
import org.springframework.beans.MutablePropertyValues;
import org.springframework.beans.PropertyValue;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.config.BeanFactoryPostProcessor;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.beans.factory.config.RuntimeBeanReference;

public class PluginBeanFactoryPostProcessor implements
		BeanFactoryPostProcessor {
	
	/**
	 * Name of the bean definition whose list property receives the plugin.
	 */
	String extensionBeanName;

	public String getExtensionBeanName() {
		return extensionBeanName;
	}

	public void setExtensionBeanName(String extensionBeanName) {
		this.extensionBeanName = extensionBeanName;
	}

	/**
	 * Added as a RuntimeBeanReference, which is resolved only when the target bean is built, so a
	 * name with no definition fails then rather than here.
	 */
	String pluginBeanName;

	public String getPluginBeanName() {
		return pluginBeanName;
	}

	public void setPluginBeanName(String pluginBeanName) {
		this.pluginBeanName = pluginBeanName;
	}

	String propertyName;

	public String getPropertyName() {
		return propertyName;
	}

	public void setPropertyName(String propertyName) {
		this.propertyName = propertyName;
	}
	
	/**
	 * Example: with extensionBeanName "extension-point.plugins.table", propertyName "plugins" and
	 * pluginBeanName "meuPlugin", that definition's plugins list gains a reference to meuPlugin,
	 * which PluginController then returns from getPlugins.
	 */
	public void postProcessBeanFactory(ConfigurableListableBeanFactory beanFactory) throws BeansException {
		// Logs before any check, so the message appears even when a check then fails.
		System.out.println("Adicionando o plugin " + pluginBeanName + " na lista de plugins: " + extensionBeanName + " propriedade:" + propertyName);
		
		if (extensionBeanName != null && beanFactory.containsBeanDefinition(extensionBeanName)){
			
			BeanDefinition beanDef = beanFactory.getBeanDefinition(extensionBeanName);
			
			MutablePropertyValues propValues = beanDef.getPropertyValues();
			
			// A null propertyName, or one the definition does not declare, falls through to the
			// exception below.
			if (propertyName != null && propValues.contains(propertyName)){
				
				PropertyValue pv = propValues.getPropertyValue(propertyName);
				Object prop = pv.getValue();
				if (prop instanceof List) {
					// Changes the definition's list in place; running the same processor twice
					// adds the plugin twice, since no duplicate check is made.
					List l = (List) pv.getValue();
					l.add(new RuntimeBeanReference(pluginBeanName));
				} else throw new IllegalArgumentException("A Propriedade: " + propertyName + " no bean: " + extensionBeanName+ " n\u00e3o \u00e9 uma inst\u00e2ncia de List.");
			} else throw new IllegalArgumentException("N\u00e3o encontrou a propriedade " + propertyName + " no bean: " + extensionBeanName);
		} else throw new IllegalArgumentException("N\u00e3o encontrou o bean: " + extensionBeanName);
	}

}
