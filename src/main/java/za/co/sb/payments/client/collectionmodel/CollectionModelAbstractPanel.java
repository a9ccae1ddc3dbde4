package za.co.sb.payments.client.collectionmodel;

import java.awt.Font;

import javax.swing.JComponent;

import za.co.sb.admin.to.bankingservice.ServiceAttributeTO;
import za.co.sb.core.client.components.containers.SBPanel;

/**
 * Base for panels that collect service attributes through addComponent and then build their table
 * through getScreen.
 */
public abstract class CollectionModelAbstractPanel extends SBPanel {
	String category;
	String subCategoryDescription;

	
	public abstract void addComponent(ServiceAttributeTO attr,ServiceAttributeTO serviceAttributeOverrideTO);
	/**
	 * The attribute is passed as its own override, so its own value decides whether the cell
	 * starts checked.
	 */
	public void addComponent(ServiceAttributeTO attr) {
		addComponent(attr,attr);
	}
	
	/**
	 * Makes the font of the given component bold.
	 */
	public static JComponent setStyle(JComponent comp) {
		// Font name and size are kept and only the style changes; the same component is returned
		// so the call can be chained.
		Font currentFont = comp.getFont();
        comp.setFont(new Font(currentFont.getName(), Font.BOLD,
        		currentFont.getSize()));
		return comp;
	}

	/**
	 * @return the category
	 */
	public String getCategory() {
		return category;
	}

	/**
	 * @param category the category to set
	 */
	public void setCategory(String category) {
		this.category = category;
	}


	public abstract CollectionModelAbstractPanel getScreen();
	/**
	 * @return the subCategoryDescription
	 */
	public String getSubCategoryDescription() {
		return subCategoryDescription;
	}
	/**
	 * @param subCategoryDescription the subCategoryDescription to set
	 */
	public void setSubCategoryDescription(String subCategoryDescription) {
		this.subCategoryDescription = subCategoryDescription;
	}
	
}
