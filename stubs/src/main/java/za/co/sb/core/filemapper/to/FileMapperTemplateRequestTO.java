// Stand-in for the server's file mapper template (inputFileFormat TXT, CSV, XML or XLS); equal by entity key.
package za.co.sb.core.filemapper.to;

import java.util.Objects;

import za.co.sb.core.to.TransferObject;

public class FileMapperTemplateRequestTO implements TransferObject {
    private static final long serialVersionUID = 1L;

    private Long entityKey;
    private String templateName;
    private String inputFileFormat;

    public Long getEntityKey() {
        return entityKey;
    }

    public void setEntityKey(Long entityKey) {
        this.entityKey = entityKey;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getInputFileFormat() {
        return inputFileFormat;
    }

    public void setInputFileFormat(String inputFileFormat) {
        this.inputFileFormat = inputFileFormat;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof FileMapperTemplateRequestTO
                && Objects.equals(entityKey, ((FileMapperTemplateRequestTO) obj).entityKey);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(entityKey);
    }
}
