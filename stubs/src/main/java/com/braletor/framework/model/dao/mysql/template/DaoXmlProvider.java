// Stand-in for the framework class DaoXmlProvider: writes one mapper XML per entity from a Freemarker template.
package com.braletor.framework.model.dao.mysql.template;

import com.braletor.framework.model.dbto.style2.AbstractDbtoEntity;

import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.context.annotation.ClassPathScanningCandidateComponentProvider;
import org.springframework.core.type.filter.AssignableTypeFilter;
import org.springframework.util.ClassUtils;

import freemarker.template.Configuration;
import freemarker.template.Template;
import freemarker.template.TemplateException;

public final class DaoXmlProvider {

	private DaoXmlProvider() {
	}

	/**
	 * Renders the template once for each concrete entity of the package into targetDir/NameDao.xml.
	 * The model: namespace (X.dao.NameDao for X.model.dbto.NameDbto), type, table (t_name) and
	 * fields, the entity's own columns as property and column. The template writes values as
	 * [=...], so that MyBatis' #{...} and ${...} stay as they are.
	 */
	public static List<File> createXmls(String templatePath, Package pack, String targetDir) throws IOException {
		File templateFile = new File(templatePath);
		Configuration configuration = new Configuration(Configuration.VERSION_2_3_34);
		configuration.setDirectoryForTemplateLoading(templateFile.getParentFile());
		configuration.setDefaultEncoding(StandardCharsets.UTF_8.name());
		configuration.setInterpolationSyntax(Configuration.SQUARE_BRACKET_INTERPOLATION_SYNTAX);
		Template template = configuration.getTemplate(templateFile.getName());

		File dir = new File(targetDir);
		Files.createDirectories(dir.toPath());
		List<File> files = new ArrayList<>();
		for (Class<?> type : entityClasses(pack)) {
			String name = type.getSimpleName().replaceFirst("Dbto$", "");
			File file = new File(dir, name + "Dao.xml");
			try (Writer out = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
				template.process(model(type, name), out);
			} catch (TemplateException e) {
				throw new IOException("模板:[" + templatePath + "]生成:[" + type.getName() + "]失败", e);
			}
			files.add(file);
		}
		return files;
	}

	private static Map<String, Object> model(Class<?> type, String name) {
		AbstractDbtoEntity entity;
		try {
			entity = (AbstractDbtoEntity) type.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		List<Map<String, String>> fields = new ArrayList<>();
		for (Field field : AbstractDbtoEntity.dbFields(type)) {
			if (field.getDeclaringClass() != AbstractDbtoEntity.class) {
				Map<String, String> column = new LinkedHashMap<>();
				column.put("property", field.getName());
				column.put("column", entity.javaToDbAttr(field.getName()).get());
				fields.add(column);
			}
		}
		Map<String, Object> model = new LinkedHashMap<>();
		model.put("namespace", type.getPackageName().replaceFirst("\\.model\\.dbto$", ".dao") + "." + name + "Dao");
		model.put("type", type.getName());
		model.put("table", "t_" + AbstractDbtoEntity.underscoreName(name));
		model.put("fields", fields);
		return model;
	}

	private static List<Class<?>> entityClasses(Package pack) {
		ClassPathScanningCandidateComponentProvider scanner = new ClassPathScanningCandidateComponentProvider(false);
		scanner.addIncludeFilter(new AssignableTypeFilter(AbstractDbtoEntity.class));
		List<Class<?>> types = new ArrayList<>();
		for (BeanDefinition definition : scanner.findCandidateComponents(pack.getName())) {
			Class<?> type = ClassUtils.resolveClassName(definition.getBeanClassName(), DaoXmlProvider.class.getClassLoader());
			if (type.getPackageName().equals(pack.getName())) {
				types.add(type);
			}
		}
		types.sort(Comparator.comparing(Class::getName));
		return types;
	}
}
