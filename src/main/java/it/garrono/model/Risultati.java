/*
 * Holds a tournament's results as filled by DataProvider.getRisultati or getCoppaRisultati, which
 * read the same JSON keys: name and year strings plus Risultato rows.
 */
package it.garrono.model;

import java.util.List;

public class Risultati {
	private String nomeTorneo;
	private String annoTorneo;
	private List<Risultato> risultati;
	
	public String getNomeTorneo() {
		return nomeTorneo;
	}
	public void setNomeTorneo(String nomeTorneo) {
		this.nomeTorneo = nomeTorneo;
	}
	public String getAnnoTorneo() {
		return annoTorneo;
	}
	public void setAnnoTorneo(String annoTorneo) {
		this.annoTorneo = annoTorneo;
	}
	public List<Risultato> getRisultati() {
		return risultati;
	}
	public void setRisultati(List<Risultato> risultati) {
		this.risultati = risultati;
	}
}
