/*
 * Holds one season as five unchecked strings; a Player's list of these is serialized with it,
 * which is what requires this class to be Serializable.
 */
package it.garrono.model;

import java.io.Serializable;

/**
 * One season of a player's career; travels inside Player.
 */
public class Storia implements Serializable {
	/**
	 * Fixed version id, so a Player's seasons read back while these fields keep compatible types.
	 */
	private static final long serialVersionUID = 1L;
	private String anno;
	private String squadra;
	private String competizione;
	/**
	 * presenze and reti stay text, so blanks or dashes pass through and no sums are possible
	 * without parsing.
	 */
	private String presenze;
	private String reti;
	public String getAnno() {
		return anno;
	}
	public void setAnno(String anno) {
		this.anno = anno;
	}
	public String getSquadra() {
		return squadra;
	}
	public void setSquadra(String squadra) {
		this.squadra = squadra;
	}
	public String getCompetizione() {
		return competizione;
	}
	public void setCompetizione(String competizione) {
		this.competizione = competizione;
	}
	public String getPresenze() {
		return presenze;
	}
	public void setPresenze(String presenze) {
		this.presenze = presenze;
	}
	public String getReti() {
		return reti;
	}
	public void setReti(String reti) {
		this.reti = reti;
	}
}
