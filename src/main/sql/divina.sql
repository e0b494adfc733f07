-- The bundled database "divina": the build turns this file into the asset with sqlite3.
CREATE TABLE Cantiche (_id INTEGER PRIMARY KEY, titolo TEXT, descrizione TEXT);
INSERT INTO Cantiche (titolo, descrizione) VALUES
 ('Struttura', 'Il poema ha tre cantiche, Inferno, Purgatorio e Paradiso, di 34, 33 e 33 canti: cento canti in tutto.'),
 ('Inferno', 'Inferno: il viaggio scende per i cerchi della voragine fino al centro della terra.'),
 ('Purgatorio', 'Purgatorio: il viaggio sale per le cornici della montagna fino al paradiso terrestre.'),
 ('Paradiso', 'Paradiso: il viaggio attraversa i cieli fino alla visione di Dio.'),
 ('Biografia', 'Biografia: Dante Alighieri nasce a Firenze nel 1265 e muore in esilio a Ravenna nel 1321.'),
 ('Opere', 'Opere: la Vita Nova, il Convivio, il De vulgari eloquentia, la Monarchia e la Commedia.');

CREATE TABLE Canti (_id INTEGER PRIMARY KEY, cantica TEXT, canti TEXT, numero INTEGER,
 scheda TEXT, versi TEXT, prosa TEXT, preferiti INTEGER);

-- Each cantica numbers its canti with these numerals; the ids run from 1 to 100 in reading order.
CREATE TEMP TABLE numerali (n INTEGER PRIMARY KEY, romano TEXT);
INSERT INTO numerali VALUES (1,'I'),(2,'II'),(3,'III'),(4,'IV'),(5,'V'),(6,'VI'),(7,'VII'),
 (8,'VIII'),(9,'IX'),(10,'X'),(11,'XI'),(12,'XII'),(13,'XIII'),(14,'XIV'),(15,'XV'),(16,'XVI'),
 (17,'XVII'),(18,'XVIII'),(19,'XIX'),(20,'XX'),(21,'XXI'),(22,'XXII'),(23,'XXIII'),(24,'XXIV'),
 (25,'XXV'),(26,'XXVI'),(27,'XXVII'),(28,'XXVIII'),(29,'XXIX'),(30,'XXX'),(31,'XXXI'),
 (32,'XXXII'),(33,'XXXIII'),(34,'XXXIV');

INSERT INTO Canti (_id, cantica, canti, numero, scheda, versi, prosa, preferiti)
SELECT primo + n - 1, nome, 'Canto ' || romano, 3,
 'Scheda di ' || nome || ', Canto ' || romano || ': luogo, personaggi e temi del canto.',
 'Primo verso di ' || nome || ', Canto ' || romano || char(10) ||
 'secondo verso di ' || nome || ', Canto ' || romano || char(10) ||
 'terzo verso di ' || nome || ', Canto ' || romano || '.',
 'Prosa di ' || nome || ', Canto ' || romano || ': il canto raccontato in parole semplici.', 0
FROM numerali JOIN (SELECT 'Inferno' AS nome, 1 AS primo, 34 AS quanti
 UNION ALL SELECT 'Purgatorio', 35, 33 UNION ALL SELECT 'Paradiso', 68, 33) ON n <= quanti
ORDER BY 1;
