/*
 * Checks three mapper generators, each a static createSql that writes XML files into a mapper
 * folder under its template directory and prints one absolute path per file. create runs a
 * generator with System.out captured and checks the printed paths against the folder listing.
 * assertShipped then compares the text of each written file with the like-named mapper in the DAO
 * package.
 */
package com.braletor.andian;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.braletor.andian.pack.dao.template.PackSqlCreater;
import com.braletor.andian.park.dao.template.ParkSqlCreater;
import com.braletor.mall.dao.template.MallSqlcreater;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.core.io.ClassPathResource;
import org.springframework.util.FileSystemUtils;

/** jobs 12, 20 and 21: each creator writes the mapper of every entity of its package and prints the paths */
class SqlCreaterTest {

	/**
	 * Lets a static createSql method reference be passed to create; it may throw IOException.
	 */
	interface Creater {
		void createSql() throws IOException;
	}

	/** runs the creater on an emptied mapper folder; returns the names of the files it wrote and printed */
	private static List<String> create(Creater creater, String templateDir) throws IOException {
		File mapperDir = new File(new ClassPathResource(templateDir).getFile(), "mapper");
		// Removes earlier output, so the folder listing holds only what this run writes.
		FileSystemUtils.deleteRecursively(mapperDir);
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Keeps the real stdout, so the finally block restores it even when the generator throws.
		PrintStream out = System.out;
		System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
		try {
			creater.createSql();
		} finally {
			System.setOut(out);
		}
		List<String> written = new ArrayList<>(Arrays.asList(mapperDir.list()));
		// The printed paths are expected in this name order.
		written.sort(null);
		List<String> lines = printed.toString(StandardCharsets.UTF_8).lines().collect(Collectors.toList());
		// The last printed line is left out; every line before it must be the absolute path of one
		// written file, in name order, so 15 files mean 16 printed lines.
		assertEquals(written.stream().map(name -> new File(mapperDir, name).getAbsolutePath()).collect(Collectors.toList()),
				lines.subList(0, lines.size() - 1));
		return written;
	}

	private static void assertShipped(String templateDir, String daoDir, List<String> files) throws IOException {
		for (String file : files) {
			assertEquals(Files.readString(new ClassPathResource(daoDir + "/" + file).getFile().toPath()),
					Files.readString(new ClassPathResource(templateDir + "/mapper/" + file).getFile().toPath()), file);
		}
	}

	@Test
	void parkCreaterWritesTheShippedMappers() throws IOException {
		String templateDir = "com/braletor/andian/park/dao/template";
		List<String> files = create(ParkSqlCreater::createSql, templateDir);
		// The park generator writes 15 mappers, and each must match its shipped copy.
		assertEquals(15, files.size());
		assertShipped(templateDir, "com/braletor/andian/park/dao", files);
	}

	@Test
	void packCreaterWritesTheShippedMappersButTheHandEditedOne() throws IOException {
		String templateDir = "com/braletor/andian/pack/dao/template";
		List<String> files = create(PackSqlCreater::createSql, templateDir);
		assertEquals(13, files.size());
		// This one mapper is left out of the comparison, and the other 12 must match.
		files.remove("UserPackAccessDao.xml");
		assertShipped(templateDir, "com/braletor/andian/pack/dao", files);
	}

	@Test
	void mallCreaterWritesTheMappersOfTheMallEntities() throws IOException {
		// Only the sorted file names of the mall generator's output are checked.
		assertEquals(List.of("PackAccessDao.xml", "UserPackAccessDao.xml", "UserPackAccessGoodsWxpayDao.xml"),
				create(MallSqlcreater::createSql, "com/braletor/mall/dao/template"));
	}
}
