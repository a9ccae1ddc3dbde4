// Stand-in for a transfer object of the payments server: a plain bean the client and the server stand-in exchange.
package za.co.sb.payments.to.customerpaymenttypes;

import za.co.sb.core.to.TransferObject;

public class CollectionModelTO implements TransferObject {

    private Long attributeDefinitionEntityKey;
    private String attributeDefinitionName;
    private String attributeValue;
    private Long attributeValueEntityKey;
    private boolean canOverride;
    private String category;
    private String description;
    private boolean h2hDefault;
    private String metaData;
    private Boolean selfAdminEnabled;
    private String subCategory;
    private String subCategoryDescription;

    public Long getAttributeDefinitionEntityKey() { return attributeDefinitionEntityKey; }
    public void setAttributeDefinitionEntityKey(Long attributeDefinitionEntityKey) { this.attributeDefinitionEntityKey = attributeDefinitionEntityKey; }
    public String getAttributeDefinitionName() { return attributeDefinitionName; }
    public void setAttributeDefinitionName(String attributeDefinitionName) { this.attributeDefinitionName = attributeDefinitionName; }
    public String getAttributeValue() { return attributeValue; }
    public void setAttributeValue(String attributeValue) { this.attributeValue = attributeValue; }
    public Long getAttributeValueEntityKey() { return attributeValueEntityKey; }
    public void setAttributeValueEntityKey(Long attributeValueEntityKey) { this.attributeValueEntityKey = attributeValueEntityKey; }
    public boolean isCanOverride() { return canOverride; }
    public void setCanOverride(boolean canOverride) { this.canOverride = canOverride; }
    public String getCategory() { return category; }
    public void setCategory(String category) { this.category = category; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public boolean getH2hDefault() { return h2hDefault; }
    public void setH2hDefault(boolean h2hDefault) { this.h2hDefault = h2hDefault; }
    public String getMetaData() { return metaData; }
    public void setMetaData(String metaData) { this.metaData = metaData; }
    public Boolean getSelfAdminEnabled() { return selfAdminEnabled; }
    public void setSelfAdminEnabled(Boolean selfAdminEnabled) { this.selfAdminEnabled = selfAdminEnabled; }
    public String getSubCategory() { return subCategory; }
    public void setSubCategory(String subCategory) { this.subCategory = subCategory; }
    public String getSubCategoryDescription() { return subCategoryDescription; }
    public void setSubCategoryDescription(String subCategoryDescription) { this.subCategoryDescription = subCategoryDescription; }
}
