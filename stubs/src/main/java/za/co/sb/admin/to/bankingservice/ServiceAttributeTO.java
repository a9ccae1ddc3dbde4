// Stand-in for the server's banking service attribute (attributeValue "T" offered, "F" not).
package za.co.sb.admin.to.bankingservice;

import za.co.sb.core.to.TransferObject;

public class ServiceAttributeTO implements TransferObject {
    private static final long serialVersionUID = 1L;

    private String category;
    private String subCategory;
    private String subCategoryDescription;
    private String attributeDefinitionName;
    private Long attributeDefinitionEntityKey;
    private String attributeValue = "F";
    private Long attributeValueEntityKey;
    private boolean canOverride;
    private String description;
    private String metaData;
    private Boolean selfAdminEnabled;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public String getSubCategoryDescription() {
        return subCategoryDescription;
    }

    public void setSubCategoryDescription(String subCategoryDescription) {
        this.subCategoryDescription = subCategoryDescription;
    }

    public String getAttributeDefinitionName() {
        return attributeDefinitionName;
    }

    public void setAttributeDefinitionName(String attributeDefinitionName) {
        this.attributeDefinitionName = attributeDefinitionName;
    }

    public Long getAttributeDefinitionEntityKey() {
        return attributeDefinitionEntityKey;
    }

    public void setAttributeDefinitionEntityKey(Long attributeDefinitionEntityKey) {
        this.attributeDefinitionEntityKey = attributeDefinitionEntityKey;
    }

    public String getAttributeValue() {
        return attributeValue;
    }

    public void setAttributeValue(String attributeValue) {
        this.attributeValue = attributeValue;
    }

    public Long getAttributeValueEntityKey() {
        return attributeValueEntityKey;
    }

    public void setAttributeValueEntityKey(Long attributeValueEntityKey) {
        this.attributeValueEntityKey = attributeValueEntityKey;
    }

    public boolean isCanOverride() {
        return canOverride;
    }

    public void setCanOverride(boolean canOverride) {
        this.canOverride = canOverride;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMetaData() {
        return metaData;
    }

    public void setMetaData(String metaData) {
        this.metaData = metaData;
    }

    public Boolean getSelfAdminEnabled() {
        return selfAdminEnabled;
    }

    public void setSelfAdminEnabled(Boolean selfAdminEnabled) {
        this.selfAdminEnabled = selfAdminEnabled;
    }
}
