/*
 * Command-line generator that writes mapper XML files for the entity classes of one package from a
 * template stored beside this class. It resolves the template and the output directory as
 * classpath resources, hands both with the package to DaoXmlProvider.createXmls, and prints each
 * generated path. The files are then copied into the DAO directories by hand.
 */
package com.braletor.mall.dao.template;

import com.braletor.framework.model.dao.mysql.template.DaoXmlProvider;
import com.braletor.mall.model.dbto.PackAccessDbto;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.springframework.core.io.ClassRelativeResourceLoader;
import org.springframework.core.io.Resource;

public class MallSqlcreater {
	
	 public static void main(String[] args) throws IOException {
		 createSql();
	}
	
	 /**
	  * 批量创建sql标准文档
	  * @throws IOException
	  */
	 public static void createSql() throws IOException {
		 
		 	//包名必须
		 	Package pack = PackAccessDbto.class.getPackage();
	        // getFile needs the resource as a plain file on disk, so this works from an unpacked
	        // classpath and not from inside a jar.
	        Resource resource =  new ClassRelativeResourceLoader(MallSqlcreater.class).getResource("classpath:com/braletor/mall/dao/template/siteSqlFreemarkTemplate.xml");
	        String template = resource.getFile().getAbsolutePath();
	        
	        String targetDir = new ClassRelativeResourceLoader(MallSqlcreater.class).getResource("classpath:com/braletor/mall/dao/template").getFile().getAbsolutePath();
	        // Output goes to a mapper subfolder next to the template.
	        targetDir = targetDir + "/mapper";
	        
	        // Generates XML for the entity classes found in PackAccessDbto's package.
	        List<File> files = DaoXmlProvider.createXmls(template, pack, targetDir);
	        // Prints each generated file's absolute path.
	        files.stream().map(File::getAbsolutePath).forEach(System.out::println);
	        
	        System.out.println("使用对比工具把xml文件拷贝到dao对应的目录即可");
	}

}
