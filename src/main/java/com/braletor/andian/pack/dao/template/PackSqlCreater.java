/*
 * Generates mapper XML files from a template for the package containing UserDbto, writes them into
 * a mapper folder beside the template and prints each file's path.
 */
package com.braletor.andian.pack.dao.template;

import com.braletor.andian.pack.model.dbto.UserDbto;
import com.braletor.framework.model.dao.mysql.template.DaoXmlProvider;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.springframework.core.io.ClassRelativeResourceLoader;
import org.springframework.core.io.Resource;

public class PackSqlCreater {

    public static void main(String[] args) throws IOException {
        createSql();
    }

    public static void createSql() throws IOException {
        // Only the package is passed on to the generator, not the class itself.
        Package pack = UserDbto.class.getPackage();//model所在的包

        //获取模板文件
        Resource resource = new ClassRelativeResourceLoader(PackSqlCreater.class).getResource("classpath:com/braletor/andian/pack/dao/template/siteSqlFreemarkTemplate.xml");
        // getFile only works when the template is a plain file on disk; if it is packed inside a
        // jar, an IOException is thrown.
        String template = resource.getFile().getAbsolutePath();

        //获得保存目录
        String targetDir = new ClassRelativeResourceLoader(PackSqlCreater.class).getResource("classpath:com/braletor/andian/pack/dao/template").getFile().getAbsolutePath();
        // The output folder sits inside the template's classpath directory, so the results must be
        // copied into the dao directory by hand, as the printed note says.
        targetDir+= "/mapper";

        List<File> files = DaoXmlProvider.createXmls(template,pack,targetDir);
        files.stream().map(File::getAbsolutePath).forEach(System.out::println);
        System.out.println("使用对比工具把xml文件拷贝到dao对应的目录即可");
    }

}
