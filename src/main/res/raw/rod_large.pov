// Survey rod drawn at the GPS position: a 2 m pole with a 10 cm receiver on top (units: metres)
cylinder { <0, 0, 0> <0, 0, 2> 0.02 pigment { color red 1 green 0.85 blue 0 } }
cylinder { <0, 0, 2> <0, 0, 2.1> 0.08 pigment { color red 0.2 green 0.2 blue 0.2 } }
