/*
 * Wraps either a CityData row or a header-only entry carrying section text for the sectioned city
 * list.
 */
package com.bridetec.weathers.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class CityEntity extends SectionEntity<CityData> {
    public CityEntity(CityData cityData) {
        super(cityData);
    }

    public CityEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }
}
