/*
 * Merges a configured set of view entries into a Map-valued property of another bean's definition
 * while Spring is still processing bean definitions. The container sets the target bean name,
 * property name, plugin label and view map through the setters, then calls postProcessBeanFactory.
 * It checks the target in order: the bean definition exists, it declares the property, and the
 * property value is a Map; only then does it copy the entries.
 */
package br.com.bb.plugins.gac.util.controller.view;

import java.util.Map;

import org.springframework.beans.BeansException;
import org.springframework.beans.MutablePropertyValues;
import org.springframework.beans.PropertyValue;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.config.BeanFactoryPostProcessor;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;

public class ViewMapFactoryPostProcessor implements BeanFactoryPostProcessor {

	private String plugin;
	private String extensionBeanName;
	private String propertyName;
	private Map viewMap;

	public String getExtensionBeanName() {
		return extensionBeanName;
	}

	public void setExtensionBeanName(String extensionBeanName) {
		this.extensionBeanName = extensionBeanName;
	}

	public String getPlugin() {
		return plugin;
	}

	public void setPlugin(String plugin) {
		this.plugin = plugin;
	}

	public Map getViewMap() {
		return viewMap;
	}

	public void setViewMap(Map viewMap) {
		this.viewMap = viewMap;
	}

	/**
	 * Spring calls a BeanFactoryPostProcessor before creating ordinary beans, so a change to the
	 * definition's property value reaches the target bean when it is built.
	 */
	public void postProcessBeanFactory(ConfigurableListableBeanFactory beanFactory) throws BeansException {
		System.out.println(new StringBuilder().append("Adicionando views de ").append(plugin).append(" para o ")
				.append(extensionBeanName).toString());
		// A null extensionBeanName fails here with the same exception as a name that has no
		// definition.
		if (extensionBeanName == null || !beanFactory.containsBeanDefinition(extensionBeanName)) {
			throw new IllegalArgumentException(new StringBuilder().append("N\u00e3o encontrou o bean: ").append(
					extensionBeanName).toString());
		}
		BeanDefinition beanDef = beanFactory.getBeanDefinition(extensionBeanName);
		MutablePropertyValues propValues = beanDef.getPropertyValues();
		// Only properties declared explicitly in the bean definition are found; a property the
		// target class has but the definition does not set fails this check.
		if (propertyName == null || !propValues.contains(propertyName)) {
			throw new IllegalArgumentException(new StringBuilder().append("Nao encontrou a propriedade ").append(
					propertyName).append(" no bean ").append(extensionBeanName).toString());
		}
		PropertyValue pv = propValues.getPropertyValue(propertyName);
		Object prop = pv.getValue();
		if (!(prop instanceof Map)) {
			throw new IllegalArgumentException(new StringBuilder().append("Propriedade ").append(propertyName).append(
					" no bean ").append(extensionBeanName).append(" n\u00e3o \u00e9 uma instancia de Map.").toString());
		}
		Map map = (Map) pv.getValue();
		// Keys already in the target map are overwritten: with target {a=x} and viewMap {a=y,
		// b=z}, the result is {a=y, b=z}.
		map.putAll(viewMap);
	}

	public String getPropertyName() {
		return propertyName;
	}

	public void setPropertyName(String propertyName) {
		this.propertyName = propertyName;
	}

}
