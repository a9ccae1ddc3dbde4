/*
 * Wraps a template request so that a combo box shows its template name and treats items with the
 * same entity key as the same entry.
 */
package za.co.sb.client.model;

import za.co.sb.core.filemapper.to.FileMapperTemplateRequestTO;

public class FileMapperComboBoxItem {

	private final FileMapperTemplateRequestTO value;

	public FileMapperComboBoxItem(FileMapperTemplateRequestTO value) {
		this.value = value;
	}

	public FileMapperTemplateRequestTO getValue() {
		return value;
	}

	@Override
	public String toString() {
		return value.getTemplateName();
	}

	@Override
	public boolean equals(Object obj) {
		if(obj == this) {
			return true;
		}
		if(obj instanceof FileMapperComboBoxItem) {
			FileMapperComboBoxItem item = (FileMapperComboBoxItem) obj;
			// Only entity keys are compared, so two items wrapping different request objects with
			// equal keys count as equal.
			return item.getValue() != null && value.getEntityKey().equals(item.getValue().getEntityKey());
		}
		return false;
	}

	@Override
	public int hashCode() {
		return value != null ? value.hashCode() : 1;
	}
}
