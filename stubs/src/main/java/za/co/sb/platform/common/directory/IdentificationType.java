// Stand-in for the platform's identification types, each with the key third-party records refer to it by.
package za.co.sb.platform.common.directory;

public enum IdentificationType {
    IDENTIFICATION_NUMBER(1L), PASSPORT(2L), TEMPORARY_RESIDENT_PERMIT(3L);

    private final Long id;

    IdentificationType(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }
}
