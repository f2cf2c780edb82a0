/*
 * Mutable track record with id, name, album, album id, artist and a selection flag; Lombok
 * generates accessors and constructors.
 */
package com.huawei.wisescenario.musiclight.bean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class MusicBean {
    public String id;
    public String name;
    public String albums;
    public String albumId;
    public String artist;
    public boolean isSelected;
}
