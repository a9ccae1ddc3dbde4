/*
 * Builds two read-only maps once, at class load, from format names to file chooser filters.
 * LinkedHashMap keeps the order TXT, CSV, XML, XLS for iteration. The export map shares the TXT,
 * CSV and XML filter objects with the import map but gets its own XLS filter.
 */
package za.co.sb.client.model;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;

import za.co.sb.platform.common.utils.filemapper.FileMapperConstants;

public class FileMapperUsageConstants {

	public static final Map<String, FileFilter> FILE_FILTER_MAP;
	public static final Map<String, FileFilter> EXPORT_FILE_FILTER_MAP;
	public static final String TXT = "TXT";
	public static final String CSV = "CSV";
	public static final String XML = "XML";
	public static final String XLS = "XLS";
	public static final String FILE_MAPPER_INVALID_FORMAT_KEY = "ERRFileWithIncorrectFileStructure";

	static {
		Map<String, FileFilter> fileMap = new LinkedHashMap<>();
		Map<String, FileFilter> exportFileMap = new LinkedHashMap<>();

		FileFilter filter = prepareFilter(FileMapperConstants.TXT_FILE_EXTENTIONS);
		fileMap.put(TXT, filter);
		exportFileMap.put(TXT, filter);

		filter = prepareFilter(FileMapperConstants.CSV_FILE_EXTENTIONS);
		fileMap.put(CSV, filter);
		exportFileMap.put(CSV, filter);

		filter = prepareFilter(FileMapperConstants.XML_FILE_EXTENTIONS);
		fileMap.put(XML, filter);
		exportFileMap.put(XML, filter);

		filter = prepareFilter(FileMapperConstants.XLS_FILE_EXTENTIONS);
		fileMap.put(XLS, filter);
		// The export filter is built from only the first XLS extension, while the import map's XLS
		// filter accepts every listed one.
		filter = prepareFilter(FileMapperConstants.XLS_FILE_EXTENTIONS[0]);
		exportFileMap.put(XLS, filter);


		// Unmodifiable views stop callers from changing the public maps.
		FILE_FILTER_MAP = Collections.unmodifiableMap(fileMap);
		EXPORT_FILE_FILTER_MAP = Collections.unmodifiableMap(exportFileMap);
	}

	private FileMapperUsageConstants() {}

	private static FileFilter prepareFilter(String... extensions) {
		StringBuilder label = new StringBuilder();
		for (String ext: extensions) {
			label.append(".").append(ext).append(", "); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// Each extension gets a leading dot and a trailing ", ", so {"csv","txt"} gives ".csv,
		// .txt" once the last two characters are cut. An empty array would make substring(0, -2)
		// throw.
		return new FileNameExtensionFilter(label.substring(0, label.length() - 2), extensions);
	}
}
