package ru.lordevik.partyrun.model.time;

/**
 * Pairs each English month constant with its Russian display form, returned by ru();
 * CustomDateTime finds a constant by its upper-cased English name through valueOf.
 */
public enum Month {
    JANUARY("Января"),
    FEBRUARY("Февраля"),
    MARCH("Марта"),
    APRIL("Апреля"),
    MAY("Мая"),
    JUNE("Июня"),
    JULY("Июля"),
    AUGUST("Августа"),
    SEPTEMBER("Сентября"),
    OCTOBER("Октября"),
    NOVEMBER("Ноября"),
    DECEMBER("Декабря"),
    ;
    private String ru;
    private Month(String ru) {
        this.ru = ru;
    }

    public String ru() {
        return this.ru;
    }

    // Ignores its argument and always yields JANUARY
    public static String ruToEn(String month) {
        return JANUARY.toString();
    }
}
