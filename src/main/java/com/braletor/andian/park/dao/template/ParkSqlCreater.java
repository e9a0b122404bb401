/*
 * Generates SQL mapper XML files by handing a template path, UserDbto's package and an output
 * folder to DaoXmlProvider.createXmls, then prints each returned file's path.
 */
package com.braletor.andian.park.dao.template;

import com.braletor.andian.park.model.dbto.UserDbto;
import com.braletor.framework.model.dao.mysql.template.DaoXmlProvider;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.springframework.core.io.ClassRelativeResourceLoader;
import org.springframework.core.io.Resource;

public class ParkSqlCreater {

    public static void main(String[] args) throws IOException {
        createSql();
    }

    public static void createSql() throws IOException {
        // 实体类所在的包
        Package pack = UserDbto.class.getPackage();

        // 模板的路径
        Resource resource = new ClassRelativeResourceLoader(ParkSqlCreater.class)
                .getResource("classpath:com/braletor/andian/park/dao/template/siteSqlFreemarkTemplate.xml");
        // getFile needs the resource on the file system, so running this from a packaged jar ends
        // in an IOException.
        String template = resource.getFile().getAbsolutePath();

        // 存放路径
        String targetDir = new ClassRelativeResourceLoader(ParkSqlCreater.class)
                .getResource("classpath:com/braletor/andian/park/dao/template").getFile().getAbsolutePath();
        // Output lands under the classpath copy of the template folder, not the source tree, hence
        // the manual copy step printed below.
        targetDir = targetDir + "/mapper";

        List<File> files = DaoXmlProvider.createXmls(template, pack, targetDir);
        files.stream().map(File::getAbsolutePath).forEach(System.out::println);
        System.out.println("使用对比工具把xml文件拷贝到dao对应的目录即可");
    }
}
